/*
 * Produces the pieces of a multipart/form-data upload body for one id and a list of files. The
 * pieces are text headers for each part, a stream of each file's bytes, and a small JPEG thumbnail
 * stream per file. Parts are separated by the boundary field, which begins with CRLF, so each
 * header starts on a new line after the previous part's content and part values need no trailing
 * line break. Each file header and thumbnail header ends with the blank line that must come before
 * the matching stream's bytes. The Content-Type boundary value and any closing delimiter are built
 * from getBoundaryName and getBoundaryPrefix.
 */
package com.raltetix.rs.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import logging.Logger;

public class MultipartBuilder
{
    private final String attachFolder = "WebAttachFiles";
    private final String fileNamePrefix = "rc_attfile_00";
    private final int attachmentType = 1;
    private final int requestTypeCode = 2;

    private final int thumbWidth = 100;
    private final int thumbHeight = 100;

    String id = null;
    ArrayList<File> files = null;

    String lineSeparator = "\r\n";
    String boundaryPrefix = "--";
    String boundaryName = "----WebKitFormBoundary";
    /**
     * The delimiter line is CRLF + '--' + boundaryName + CRLF. The value for the Content-Type
     * header is boundaryName alone, since multipart puts the '--' prefix only in the body.
     */
    String boundary = lineSeparator + boundaryPrefix + boundaryName + lineSeparator;

    /**
     * Wraps a single file in a new list so the rest of the class treats one file and many files
     * alike.
     */
    public MultipartBuilder(String id, File file)
    {

        this.id = id;

        this.files = new ArrayList<File>();
        this.files.add(file);
    }

    /**
     * Keeps the caller's list as given. It may be null, which getFileCount reports as 0.
     */
    public MultipartBuilder(String id, ArrayList<File> files)
    {
        this.id = id;
        this.files = files;
    }

    private String buildAttachFileName(String realFileName, int index)
    {
        String tmpFileName = realFileName.toLowerCase().replace(".jpeg", ".jpg");
        // For example, 'IMG.JPEG' at index 3 becomes 'img.jpg', with extension '.jpg' and result
        // 'rc_attfile_003.jpg'; index 12 gives 'rc_attfile_0012.jpg'. A name without a dot makes
        // substring throw.
        String ext = tmpFileName.substring(tmpFileName.lastIndexOf("."));
        StringBuilder resultFileName = new StringBuilder();
        resultFileName.append(fileNamePrefix).append(index).append(ext);
        return resultFileName.toString();
    }

    public String getBoundaryName()
    {
        return this.boundaryName;
    }

    public String getBoundary()
    {
        return this.boundary;
    }

    public String getFileParam(final int index)
    {
        String attachFileName = buildAttachFileName(this.files.get(index).getName(), index);

        StringBuffer buffer = new StringBuffer();
        buffer.append(this.boundary);
        buffer.append("Content-Disposition: form-data; name=\"mediaFile\"; filename=\"" + attachFileName + "\"" + lineSeparator);
        // Declares image/jpeg for every file, whatever its extension.
        buffer.append("Content-Type: image/jpeg" + lineSeparator);
        buffer.append(lineSeparator);
        String result = buffer.toString();

        Logger.debug("getFileParam()" + result);
        return result;
    }

    /**
     * Returns null, after logging, when the file can't be opened. The caller owns the returned
     * stream and must close it.
     */
    public FileInputStream openFileStream(final int index)
    {
        File f = this.files.get(index);

        FileInputStream fileIn = null;
        try
        {
            fileIn = new FileInputStream(f);
        }
        catch(FileNotFoundException e)
        {
            Logger.error(e.getMessage());
        }

        return fileIn;
    }

    public ByteArrayInputStream createThumbnailStream(final int index)
    {
        File f = this.files.get(index);

        final int ALToolServer2_SampleSize = 8;

        Bitmap bitmap = null;
        if(isImageFile(f.getName()) == true)
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Sample size 8 decodes at one eighth of each dimension, so a 4000x3000 photo becomes
            // about 500x375 before cropping.
            options.inSampleSize = ALToolServer2_SampleSize;

            bitmap = BitmapFactory.decodeFile(f.getAbsolutePath(), options);
            // An image that can't be decoded falls back to a blank 100x100 bitmap, so a thumbnail
            // is still produced.
            if(bitmap == null) bitmap = Bitmap.createBitmap(thumbWidth, thumbHeight, Bitmap.Config.ARGB_8888);
            // Center-crops to 100x100, keeping the aspect ratio.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, thumbWidth, thumbHeight);

            // Rotation is applied after cropping. The thumbnail is square, so a 90 or 270 degree
            // turn keeps it 100x100.
            int rotation = AppUtils.getExifRotation(Uri.parse("file://" + f.getAbsoluteFile()));
            if(rotation != 0)
            {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        }
        else
        {
            // Any name not ending in an image extension is treated as a video and gets a frame
            // thumbnail, stretched to 100x100 without keeping the aspect ratio.
            bitmap = ThumbnailUtils.createVideoThumbnail(f.getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND);
            if(bitmap == null) bitmap = Bitmap.createBitmap(thumbWidth, thumbHeight, Bitmap.Config.ARGB_8888);
            bitmap = Bitmap.createScaledBitmap(bitmap, thumbWidth, thumbHeight, false);
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Compresses to JPEG at quality 100, held in memory and returned as a fresh stream.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100 , baos);
        ByteArrayInputStream fileIn = new ByteArrayInputStream(baos.toByteArray());

        return fileIn;
    }

    public String getId()
    {
        return this.id;
    }

    public String getIdParam()
    {

        StringBuffer buffer = new StringBuffer();
        buffer.append(boundary);
        buffer.append("Content-Disposition: form-data; name=\"id\"" + lineSeparator);
        // Values follow the blank line with no trailing CRLF, because the next boundary begins
        // with one.
        buffer.append(lineSeparator + this.id);
        buffer.append(boundary);
        buffer.append("Content-Disposition: form-data; name=\"supportRequestType\"" + lineSeparator);
        // Adds a second part, supportRequestType, always set to 2.
        buffer.append(lineSeparator + String.valueOf(requestTypeCode));
        String result = buffer.toString();

        Logger.debug("getIdParam()" + result);
        return result;
    }

    public int getFileCount()
    {
        if(this.files == null) return 0;
        return this.files.size();
    }

    public String getLineSeparator()
    {
        return this.lineSeparator;
    }

    public String getThumbnailFileParam(final int index)
    {
        // Uses the file part's name plus '.thumb', for example 'rc_attfile_003.jpg.thumb', under
        // the same mediaFile field.
        String thumbnailFileName = buildAttachFileName(files.get(index).getName(), index) + ".thumb";

        StringBuffer buffer = new StringBuffer();
        buffer.append(boundary);
        buffer.append("Content-Disposition: form-data; name=\"mediaFile\"; filename=\"" + thumbnailFileName + "\"" + lineSeparator);
        buffer.append("Content-Type: image/jpeg" + lineSeparator);
        buffer.append(lineSeparator);
        String result = buffer.toString();

        Logger.debug("getThumbnailFileParam()" + result);
        return result;
    }

    public String getBoundaryPrefix()
    {
        return this.boundaryPrefix;
    }

    public boolean isImageFile(String fileName)
    {
        String[] EXT_FILEFILTER_IMAGES = { "jpg", "png", "jpeg" };
        for(String ext : EXT_FILEFILTER_IMAGES)
        {
            // Suffix test that ignores case and checks no dot, so 'photo.JPG' matches and so would
            // any name that merely ends in 'png'.
            if(fileName.toLowerCase().endsWith(ext))
            {
                return true;
            }
        }

        return false;
    }
}
