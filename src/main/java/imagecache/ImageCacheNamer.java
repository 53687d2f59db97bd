package imagecache;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.raltetix.rs.util.AppUtils;

/**
 * Names the image loader's disk cache files by the MD5 of the image URI.
 */
public class ImageCacheNamer implements FileNameGenerator {
    @Override
    public String generate(String imageUri) {
        return AppUtils.md5Hash(imageUri);
    }
}
