package jp.co.zaltefen.trans.common.util;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.swing.ImageIcon;

import org.seasar.framework.util.ResourceNotFoundRuntimeException;

import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * Class path resources, files and binaries.
 */
public class ResourceUtil {

	/**
	 * @param path class path resource (from the root)
	 * @return its stream
	 * @throws ResourceNotFoundRuntimeException when it is not there
	 */
	public static InputStream getResourceAsStream(String path) {
		InputStream in = ResourceUtil.class.getClassLoader().getResourceAsStream(path);
		if (in == null) {
			throw new ResourceNotFoundRuntimeException(path);
		}
		return in;
	}

	/**
	 * @param base class the path is relative to
	 * @param path resource path relative to the class's package
	 * @return its stream
	 * @throws ResourceNotFoundRuntimeException when it is not there
	 */
	public static InputStream getResourceAsStream(Class<?> base, String path) {
		InputStream in = base.getResourceAsStream(path);
		if (in == null) {
			throw new ResourceNotFoundRuntimeException(path);
		}
		return in;
	}

	/**
	 * @param base class the path is relative to
	 * @param path image path relative to the class's package
	 * @return the image; a blank placeholder where the art is missing
	 */
	public static ImageIcon getImage(Class<?> base, String path) {
		URL url = base.getResource(path);
		if (url == null) {
			return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
		}
		return new ImageIcon(url);
	}

	/**
	 * Closes an output stream, ignoring a failure to close.
	 * 
	 * @param out stream (may be null)
	 */
	public static void closeOutputStream(OutputStream out) {
		if (out == null) {
			return;
		}
		try {
			out.close();
		} catch (IOException e) {
			// Nothing is left to do with a stream that cannot be closed.
		}
	}

	/**
	 * Writes bytes to a file, replacing it.
	 * 
	 * @param path file path
	 * @param data bytes
	 * @throws IOException when it cannot be written (FileNotFoundException when it cannot be
	 *             opened)
	 */
	public static void writeBinary(String path, byte[] data) throws IOException {
		OutputStream out = new FileOutputStream(path);
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}

	/**
	 * Writes the first entry of zipped bytes to a file.
	 * 
	 * @param path file path
	 * @param zipData bytes made by zipBinary
	 * @throws IOException when it cannot be read or written
	 */
	public static void writeBinaryInZip(String path, byte[] zipData) throws IOException {
		ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zipData));
		try {
			if (in.getNextEntry() == null) {
				throw new IOException("empty zip: " + path);
			}
			OutputStream out = new FileOutputStream(path);
			try {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;) {
					out.write(buf, 0, n);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}

	/**
	 * @param path file path
	 * @return the file's bytes
	 * @throws IOException when it cannot be read (FileNotFoundException when it is missing)
	 */
	public static byte[] readBinarry(String path) throws IOException {
		File file = new File(path);
		if (!file.isFile()) {
			throw new java.io.FileNotFoundException(path);
		}
		return Files.readAllBytes(file.toPath());
	}

	/**
	 * @param name entry name
	 * @param data bytes
	 * @return zip holding the bytes as one entry
	 * @throws IOException when zipping fails
	 */
	public static byte[] zipBinary(String name, byte[] data) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		zip.putNextEntry(new ZipEntry(name));
		zip.write(data);
		zip.closeEntry();
		zip.close();
		return bytes.toByteArray();
	}

	/**
	 * @param obj serializable object
	 * @return its serialized bytes
	 */
	public static byte[] toBinarry(Object obj) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(obj);
			out.close();
			return bytes.toByteArray();
		} catch (IOException e) {
			throw new TRuntimeException(e);
		}
	}

	/**
	 * @param path file path
	 * @return whether a file or folder exists there
	 */
	public static boolean isFilePathExists(String path) {
		return path != null && new File(path).exists();
	}

	/**
	 * @param file file
	 * @return extension after the last dot, lower case; empty when there is none
	 */
	public static String getExtension(File file) {
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
	}

	/**
	 * @param path file path
	 * @return true when the file is missing or can be opened for writing (not held open by
	 *         another program)
	 */
	public static boolean canWrite(String path) {
		File file = new File(path);
		if (!file.exists()) {
			return true;
		}
		try {
			new FileOutputStream(file, true).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
