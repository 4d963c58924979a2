/*
 * Writes a sales slip header as one row in the journal table that SeaCASTConfig maps to
 * AR_SWK_JNL. entryHeader opens its own connection and builds a parameterised INSERT with
 * SQLCreator, whose column list and ? placeholders line up one to one. The finally block closes
 * the connection on every path. Checked TExceptions from the database layer are rethrown as
 * TRuntimeException, because the overriding method declares no checked exceptions.
 */
package jp.co.zaltefen.trans2.ar.model.slip;

import java.sql.Connection;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.common.config.SeaCASTConfig;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.gl.model.slip.SeaCASTGLSlipEntry;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SWK_HDRDao;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 売上データの登録 実体
 */
public class SeaCASTARSlipEntry extends SeaCASTGLSlipEntry {

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.slip.SeaCASTGLSlipEntry#entryHeader(jp.co.zaltefen.trans2.model.slip.SWK_HDRDao, jp.co.zaltefen.trans2.model.slip.Slip)
	 */
	@Override
	protected void entryHeader(SWK_HDRDao dao, Slip slip) {
		// Declared outside the try so the finally block can close it; if getConnection throws,
		// conn is still null when it is handed to DBUtil.close.
		Connection conn = null;

		try {

			SWK_HDR header = slip.getHeader();

			conn = DBUtil.getConnection();
			// The physical table name is looked up from the logical key, so the statement follows
			// whatever name is configured.
			String tableName = SeaCASTConfig.getTableName("AR_SWK_JNL");

			SQLCreator sql = new SQLCreator();

			// The column list below has 38 names, and the VALUES part must keep the same count and
			// order, because each ? is bound by position.
			sql.add("INSERT INTO ").add(tableName);
			sql.add("( ");
			sql.add(" KAICODE, ");
			sql.add(" SWK_DENDATE, ");
			sql.add(" SWK_DENNO  , ");
			sql.add(" SWK_SNO  , ");
			sql.add(" SWK_SEI_KBN, ");
			sql.add(" SWK_KMKCODE, ");
			sql.add(" SWK_HKMCODE, ");
			sql.add(" SWK_UKMCODE, ");
			sql.add(" SWK_DEPCODE, ");
			sql.add(" SWK_TRI_CODE, ");
			sql.add(" SWK_EMP_CODE, ");
			sql.add(" SWK_KIN, ");
			sql.add(" SWK_AR_DATE, ");
			sql.add(" SWK_DATA_KBN, ");
			sql.add(" SWK_UKE_DEPCODE, ");
			sql.add(" SWK_TEKCODE, ");
			sql.add(" SWK_TEK, ");
			sql.add(" SWK_BEFORE_DENNO, ");
			sql.add(" SWK_UPD_KBN, ");
			sql.add(" SWK_SYO_EMP_CODE, ");
			sql.add(" SWK_SYO_DATE, ");
			sql.add(" SWK_IRAI_EMP_CODE, ");
			sql.add(" SWK_IRAI_DEPCODE, ");
			sql.add(" SWK_IRAI_DATE, ");
			sql.add(" SWK_SHR_KBN, ");
			sql.add(" SWK_KSN_KBN, ");
			sql.add(" INPDATE, ");
			sql.add(" UPDDATE, ");
			sql.add(" PRGID, ");
			sql.add(" USRID, ");
			sql.add(" SWK_CUR_CODE, ");
			sql.add(" SWK_CUR_RATE , ");
			sql.add(" SWK_IN_KIN, ");
			sql.add(" SWK_SYS_KBN , ");
			sql.add(" SWK_DEN_SYU , ");
			sql.add(" SWK_UPD_CNT, ");
			sql.add(" SWK_CBK_CODE, ");
			// The last column has no trailing comma, closing the list before VALUES.
			sql.add(" SWK_TUKED_KBN");
			sql.add(") VALUES ( ");
			// Each add call pairs one ? with the header value whose column sits at the same
			// position above, so a column added to the list needs a matching call here.
			sql.add(" ?,", header.getKAI_CODE());
			sql.add(" ?,", header.getSWK_DEN_DATE());
			sql.add(" ?,", header.getSWK_DEN_NO());
			// Column names and getter names do not always match: SWK_SNO takes SWK_SEI_NO, KAICODE
			// takes KAI_CODE and SWK_TUKED_KBN takes SWK_TUKE_KBN, so pair them by position, not
			// by name.
			sql.add(" ?,", header.getSWK_SEI_NO());
			sql.add(" ?,", header.getSWK_SEI_KBN());
			sql.add(" ?,", header.getSWK_KMK_CODE());
			sql.add(" ?,", header.getSWK_HKM_CODE());
			sql.add(" ?,", header.getSWK_UKM_CODE());
			sql.add(" ?,", header.getSWK_DEP_CODE());
			sql.add(" ?,", header.getSWK_TRI_CODE());
			sql.add(" ?,", header.getSWK_EMP_CODE());
			sql.add(" ?,", header.getSWK_KIN());
			sql.add(" ?,", header.getSWK_AR_DATE());
			sql.add(" ?,", header.getSWK_DATA_KBN());
			sql.add(" ?,", header.getSWK_UKE_DEP_CODE());
			sql.add(" ?,", header.getSWK_TEK_CODE());
			sql.add(" ?,", header.getSWK_TEK());
			sql.add(" ?,", header.getSWK_BEFORE_DEN_NO());
			sql.add(" ?,", header.getSWK_UPD_KBN());
			sql.add(" ?,", header.getSWK_SYO_EMP_CODE());
			sql.add(" ?,", header.getSWK_SYO_DATE());
			sql.add(" ?,", header.getSWK_IRAI_EMP_CODE());
			sql.add(" ?,", header.getSWK_IRAI_DEP_CODE());
			sql.add(" ?,", header.getSWK_IRAI_DATE());
			sql.add(" ?,", header.getSWK_SHR_KBN());
			sql.add(" ?,", header.getSWK_KSN_KBN());
			// Only the two audit timestamps go through addYMDHMS; the other dates, such as
			// SWK_DEN_DATE, SWK_AR_DATE, SWK_SYO_DATE and SWK_IRAI_DATE, use plain add.
			sql.addYMDHMS(" ?,", header.getINP_DATE());
			sql.addYMDHMS(" ?,", header.getUPD_DATE());
			sql.add(" ?,", header.getPRG_ID());
			sql.add(" ?,", header.getUSR_ID());
			sql.add(" ?,", header.getSWK_CUR_CODE());
			sql.add(" ?,", header.getSWK_CUR_RATE());
			sql.add(" ?,", header.getSWK_IN_KIN());
			sql.add(" ?,", header.getSWK_SYS_KBN());
			sql.add(" ?,", header.getSWK_DEN_SYU());
			sql.add(" ?,", header.getSWK_UPD_CNT());
			sql.add(" ?,", header.getSWK_CBK_CODE());
			// The final placeholder has no trailing comma, so the closing parenthesis follows
			// directly.
			sql.add(" ?", header.getSWK_TUKE_KBN());
			sql.add(") ");

			DBUtil.execute(conn, sql);

		} catch (TException ex) {
			// A TException from the connection, SQL building or execute is wrapped as an unchecked
			// TRuntimeException around ex.
			throw new TRuntimeException(ex);

		} finally {
			// Runs on success and failure alike, so the connection is released before the method
			// returns or the wrapped exception propagates.
			DBUtil.close(conn);
		}
	}

}
