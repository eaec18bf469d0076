/*
 * Streams an InputStream into a file in 1024-byte chunks; on any IOException it logs the file and
 * rethrows.
 */
package zenvazo.persistence;

import zenvazo.log.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileHelper
{
	//region ======================================= Constructor =======================================

	private FileHelper()
	{
	}

	//endregion

	//region ======================================= Public methods =======================================

	public static void saveToFile(File file, InputStream inputStream) throws IOException
	{
		// Opening with FileOutputStream truncates an existing file; the input stream is left open
		// for the caller to close.
		try (FileOutputStream fileOutputStream = new FileOutputStream(file))
		{
			byte[] buffer = new byte[1024];
			int length;
			while ((length = inputStream.read(buffer)) != -1)
			{
				fileOutputStream.write(buffer, 0, length);
			}

			fileOutputStream.flush();
		}
		catch (IOException e)
		{
			Log.Companion.getInstance().e("Could not save file " + file, e);
			// The caller gets a new IOException with the original as its cause, including failures
			// when try-with-resources closes the file.
			throw new IOException(e);
		}
	}

	//endregion
}
