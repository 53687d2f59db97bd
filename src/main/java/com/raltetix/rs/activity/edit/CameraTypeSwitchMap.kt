package com.raltetix.rs.activity.edit
