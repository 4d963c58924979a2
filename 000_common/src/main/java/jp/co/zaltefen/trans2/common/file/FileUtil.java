package jp.co.zaltefen.trans2.common.file;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * Keeps objects in files (serialized): the last folders chosen, search results kept between
 * requests.
 */
public class FileUtil {

	/**
	 * @param obj serializable object
	 * @param path file
	 */
	public static void saveObject(Object obj, String path) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path));
			try {
				out.writeObject(obj);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new TRuntimeException(e);
		}
	}

	/**
	 * @param path file
	 * @return the object kept there, null when there is none or it cannot be read
	 */
	public static Object getObject(String path) {
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(path));
			try {
				return in.readObject();
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		} catch (ClassNotFoundException e) {
			return null;
		}
	}
}
