/*
 * Records each taken-in file as a FILE_RECORD row keyed by the login company, the file's key, its
 * name and a SHA-1 hex digest of its contents, and finds the latest INP_DATE of a row matching all
 * four. Both methods take a connection from DBUtil, close it in finally and wrap SQLException in
 * TException. Because the hash covers the whole contents, a file with the same name but changed
 * contents is not matched.
 */
package jp.co.zaltefen.trans2.common.model.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.file.TFile;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Records taken-in files in FILE_RECORD (company, key, file name, SHA-1 of the contents, date,
 * user).
 */
public class FileManagerImpl extends TModel implements FileManager {

	public void recordFile(TFile file) throws TException {
		Connection conn = DBUtil.getConnection();
		try {
			PreparedStatement ps = DBUtil.createPreparedStatement(conn,
				"INSERT INTO FILE_RECORD (KAI_CODE, FILE_KEY, FILE_NAME, FILE_HASH, INP_DATE, USR_ID) VALUES (?, ?, ?, ?, ?, ?)");
			ps.setString(1, getCompanyCode());
			ps.setString(2, file.getKey());
			ps.setString(3, file.getFileName());
			ps.setString(4, hash(file.getFile()));
			// The stored date is the file's input date, so the caller must have set it; a null
			// date fails here before the insert.
			ps.setTimestamp(5, new Timestamp(file.getInputDate().getTime()));
			ps.setString(6, getUserCode());
			ps.executeUpdate();
			DBUtil.close(ps);
		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	public TFile getLastRecordFile(TFile file) throws TException {
		Connection conn = DBUtil.getConnection();
		try {
			PreparedStatement ps = DBUtil.createPreparedStatement(conn, "SELECT MAX(INP_DATE) FROM FILE_RECORD"
				+ " WHERE KAI_CODE = ? AND FILE_KEY = ? AND FILE_NAME = ? AND FILE_HASH = ?");
			ps.setString(1, getCompanyCode());
			ps.setString(2, file.getKey());
			ps.setString(3, file.getFileName());
			ps.setString(4, hash(file.getFile()));
			ResultSet rs = ps.executeQuery();
			// MAX over no matching rows still gives one row holding NULL, so last is null and the
			// method returns null when the file was never recorded.
			Timestamp last = rs.next() ? rs.getTimestamp(1) : null;
			DBUtil.close(rs);
			DBUtil.close(ps);
			if (last == null) {
				return null;
			}
			// The result carries the stored date, not the caller's, so the earlier take-in can be
			// shown.
			return new RecordedFile(file.getFile(), file.getKey(), last);
		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @param file file
	 * @return SHA-1 of its contents (hex)
	 * @throws TException
	 */
	protected String hash(File file) throws TException {
		InputStream in = null;
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			in = new FileInputStream(file);
			byte[] buf = new byte[8192];
			// Each block of up to 8192 bytes feeds the digest; the loop stops when read returns -1
			// at end of file.
			for (int n = in.read(buf); n > 0; n = in.read(buf)) {
				md.update(buf, 0, n);
			}
			StringBuilder sb = new StringBuilder();
			for (byte b : md.digest()) {
				// Each digest byte becomes two lowercase hex digits (byte 0x0A gives "0a"), so the
				// 20-byte SHA-1 yields 40 characters.
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (IOException e) {
			throw new TException(e);
		} catch (NoSuchAlgorithmException e) {
			throw new TException(e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					// closing a read file
				}
			}
		}
	}

	/** A recorded file: the file with the date it was taken in. */
	static class RecordedFile extends TFile {

		private static final long serialVersionUID = 1L;

		RecordedFile(File file, String key, Date inputDate) {
			super(file);
			setKey(key);
			this.inputDate = inputDate;
		}
	}
}
