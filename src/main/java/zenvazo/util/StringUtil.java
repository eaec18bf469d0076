/*
 * Converts streams and bytes to text: a whole stream read as UTF-8, and byte arrays to and from
 * single-line Base64. Errors are logged and give null.
 */
package zenvazo.util;

import android.util.Base64;

import zenvazo.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class StringUtil {
	private static final Log LOG = Log.Companion.getInstance();

	private StringUtil() {
	}

	/**
	 * Reads to the end in 1024-byte chunks and closes the stream in every case, so callers must
	 * not reuse it.
	 */
	public static String inputStreamToString(InputStream in) {
		if (in == null) {
			return null;
		}

		try {
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

			byte[] buffer = new byte[1024];
			int length;

			while ((length = in.read(buffer, 0, 1024)) != -1) {
				byteArrayOutputStream.write(buffer, 0, length);
			}

			// Decoding happens only after all bytes are buffered, so multibyte characters split
			// across chunks stay intact.
			return byteArrayOutputStream.toString(Charset.forName("UTF-8").name());

		} catch (IOException e) {
			LOG.e("Error writing to buffer stream.", e);

			return null;
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				LOG.w("Error closing inputStream.", e);
			}
		}
	}

	public static byte[] base64ToBytes(String base64) {
		byte[] bytes = null;

		if (base64 != null) {
			try {
				// Malformed input throws IllegalArgumentException, which is logged and leaves the
				// result null.
				bytes = Base64.decode(base64, Base64.NO_WRAP);
			} catch (IllegalArgumentException e) {
				LOG.e("Failed to decode encoded byte array.", e);
			}
		}

		return bytes;
	}

	public static String bytesToBase64(byte[] bytes) {
		// NO_WRAP keeps the output on one line with no trailing newline; null input gives null.
		return (bytes != null) ? Base64.encodeToString(bytes, Base64.NO_WRAP) : null;
	}
}
