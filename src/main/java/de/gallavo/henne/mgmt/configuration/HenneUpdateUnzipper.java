/*
 * Runs as its own program to unpack henne_update.zip from the working directory into the "update"
 * folder and then delete the archive. Failures are printed rather than thrown.
 */
package de.gallavo.henne.mgmt.configuration;

import de.gallavo.henne.mgmt.util.SystemOut;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class HenneUpdateUnzipper {


	public static final String UPDATE_FOLDER = "update";

	private static final File ZIP_FILE = new File("henne_update.zip");


	private HenneUpdateUnzipper() {
	}


	public static void main(String[] args) {
		try {
			new HenneUpdateUnzipper().unzipAndDelete();
		} catch (Exception e) {
			SystemOut.println("Fehler beim Entpacken des Updates.", e);
		}
	}


	private void unzipAndDelete() {
		unzip();
		// Runs only if unzip returned normally, so a failed extraction leaves the archive in place
		// for another try.
		ZIP_FILE.delete();
	}


	private void unzip() {
		try {
			File folder = new File(UPDATE_FOLDER);
			if (!folder.exists()) {
				folder.mkdir();
			}

			ZipInputStream zipStream = new ZipInputStream(new FileInputStream(ZIP_FILE));

			ZipEntry zipEntry = zipStream.getNextEntry();
			while (zipEntry != null) {
				String fileName = zipEntry.getName();
				File newFile = new File(folder.getAbsolutePath() + File.separator + fileName);

				// Einträge, die aus dem Update-Ordner herausführen, werden übersprungen
				if (!newFile.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
					zipEntry = zipStream.getNextEntry();
					continue;
				}

				copyZipStream(zipStream, newFile);
				zipEntry = zipStream.getNextEntry();
			}
			zipStream.closeEntry();
			zipStream.close();
			SystemOut.println("Henne-Update ist vorhanden und wurde entpackt.");
		} catch (IOException e) {
			throw new HenneException("Henne-Update konnte nicht entpackt werden."
					+ " Bitte setzen Sie sich mit dem Henne-Support in Verbindung.", e);
		}
	}


	/**
	 * Copies the current zip entry until the stream reports its end. read returns -1 at the end of
	 * the entry, which ends the loop.
	 */
	private void copyZipStream(ZipInputStream zipStream, File newFile) throws IOException {
		FileOutputStream fos = new FileOutputStream(newFile);
		byte[] buffer = new byte[1024];
		int len;
		while ((len = zipStream.read(buffer)) > 0) {
			fos.write(buffer, 0, len);
		}
		fos.close();
	}
}
