/*
 * Downloads an image from a URL on a background thread, decodes it into a bitmap and writes it as
 * a PNG into one directory, naming each file by the SHA-256 hex digest of its URL. download hands
 * back the file path at once, before the thread has run, so the file may not exist yet and stays
 * absent if fetching or saving fails. The constructor must succeed first, since it creates the
 * directory that every path points into. deleteImage removes a file by the path that download
 * returned.
 */
package ca.zenvazo.lib.bond.offline.image;

import android.graphics.Bitmap;

import ca.zenvazo.lib.bond.offline.OfflineDownload;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class OfflineImageDownloader {
    private final File imgDir;

    /**
     * Creates the directory and any missing parents; if creation fails it throws, so no instance
     * exists without a usable directory.
     */
    public OfflineImageDownloader(File imgDir) {
        this.imgDir = imgDir;
        if (!imgDir.exists()) {
            if (!imgDir.mkdirs()) {
                OfflineDownload.LOGGER.e("Cannot write to external storage");
                throw new RuntimeException("Cannot write to external storage");
            }
        }
    }

    /**
     * Returns the path synchronously and a null URL returns null without starting a thread. The
     * same URL always maps to the same file name, so a repeated download overwrites the earlier
     * file.
     */
    public String download(final String imageUrl) {
        if (imageUrl == null) {
            OfflineDownload.LOGGER.e("Download image URL is null.");
            return null;
        }

        // A SHA-256 digest is 32 bytes and each byte becomes two hex characters, so every file
        // name is 64 characters long whatever the URL length.
        final File imageFile = new File(imgDir, getHash(imageUrl));

        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;

                InputStream in = null;
                boolean downloadSuccess = false;
                try {
                    URL url = new URL(imageUrl);
                    in = url.openStream();
                    bitmap = BitmapFactoryInstrumentation.decodeStream(in);
                    downloadSuccess = true;
                } catch (Exception e) {
                    OfflineDownload.LOGGER.e("Image downloading failed", e);
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception e) {
                            OfflineDownload.LOGGER.e("Closing InputStream while downloading image failed", e);
                        }
                    }
                }

                // bitmap can be null without an exception when the stream is not a decodable
                // image, so both flags are checked before writing anything.
                if (!downloadSuccess || bitmap == null) {
                    return;
                }

                FileOutputStream out = null;
                boolean saveSuccess = false;
                try {
                    // Passing false truncates any existing file at this path instead of appending
                    // to it.
                    out = new FileOutputStream(imageFile, false);
                    // PNG is lossless, so the quality argument of 100 has no effect; compress
                    // returns false when encoding fails.
                    saveSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (Exception e) {
                    OfflineDownload.LOGGER.e("Saving image to disk failed", e);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception e) {
                            OfflineDownload.LOGGER.e("Closing file while saving image failed", e);
                        }
                    }
                }

                if (saveSuccess) {
                    OfflineDownload.LOGGER.i("Image saved to: " + imageFile.getAbsolutePath());
                } else {
                    OfflineDownload.LOGGER.e("Saving image to disk failed");
                    // Removes a partly written or empty file so that a failed save leaves nothing
                    // at the returned path.
                    imageFile.delete();
                }
            }
        }).start();

        return imageFile.getAbsolutePath();
    }

    /**
     * Takes a path as returned by download; returns false if the file is absent or cannot be
     * removed, and logs instead of throwing.
     */
    public boolean deleteImage(String imageUri) {
        try {
            File imageFile = new File(imageUri);
            return imageFile.delete();
        } catch (Exception e) {
            OfflineDownload.LOGGER.e("Deleting image file failed", e);
            return false;
        }
    }

    private static String getHash(String url) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e1) {
            OfflineDownload.LOGGER.e("Getting url hash failed.",e1);
        }
        digest.reset();
        // The digest covers the URL's bytes, so identical URL strings always share one file name.
        return bytesToHexString(digest.digest(url.getBytes()));
    }

    /**
     * Masking with 0xFF keeps negative bytes from becoming eight hex digits: byte -1 gives 255,
     * which is "ff". Single digits are padded, so byte 10 gives "a" and is written as "0a".
     */
    private static String bytesToHexString(byte[] bytes) {
        StringBuilder hexString = new StringBuilder();
        for (byte b : bytes) {
            String hex = Integer.toHexString(0xFF & b);
            if (hex.length() == 1) {
                hexString.append('0');
            }
            hexString.append(hex);
        }

        return hexString.toString();
    }
}
