package jp.co.zaltefen.trans2.common.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import jp.co.zaltefen.trans.common.config.ServerConfig;

/**
 * Files kept by the server (attachments too large for the database): a folder set by the server
 * setting file.dir, by default trans2/files under the user's home.
 */
public class FileTransferUtil {

	/**
	 * @return the folder of the server's files
	 */
	public static File getServerDir() {
		String dir = ServerConfig.getProperty("file.dir");
		return dir != null ? new File(dir) : new File(new File(System.getProperty("user.home"), "trans2"), "files");
	}

	/**
	 * @param fileName name of the file as the user gave it
	 * @param serverFileName name under which the server keeps it
	 * @return its contents
	 * @throws IOException when it cannot be read
	 */
	public static byte[] getServerFile(String fileName, String serverFileName) throws IOException {
		return Files.readAllBytes(new File(getServerDir(), serverFileName).toPath());
	}
}
