/*
 * Writes an AP slip header as one row into a journal table whose name is taken from configuration
 * under the key AP_SWK_JNL, replacing the header step of the inherited slip entry. The method
 * opens its own connection, builds a parameterised INSERT with SQLCreator, and executes it.
 * Columns and values are matched only by position. A TException from the lookup or execution is
 * rethrown as TRuntimeException, and the finally block closes the connection.
 */
package jp.co.zaltefen.trans2.ap.model.slip;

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
 * 買掛伝票登録(SeaCAST用)
 */
public class SeaCASTAPSlipEntry extends SeaCASTGLSlipEntry {

	/**
	 * ヘッダ登録
	 * 
	 * @param dao ヘッダDao
	 * @param slip 伝票
	 */
	@Override
	protected void entryHeader(SWK_HDRDao dao, Slip slip) {

		// Declared outside the try so the finally block can reach it; it is still null if an
		// exception happens before getConnection returns.
		Connection conn = null;

		try {
			SWK_HDR header = slip.getHeader();

			// コネクション取得
			conn = DBUtil.getConnection();

			// The physical table name is resolved at run time from the key, so the target table is
			// whatever the configuration maps AP_SWK_JNL to.
			String tableName = SeaCASTConfig.getTableName("AP_SWK_JNL");

			// SQL作成
			SQLCreator sql = new SQLCreator();
			// The column list and the VALUES list have 56 entries each, and they must stay in the
			// same order. Adding, removing or reordering one side without the other shifts every
			// later value into the wrong column.
			sql.add("INSERT INTO ").add(tableName);
			sql.add("( ");

			// Target columns use the journal table's own spelling. For example, KAICODE receives
			// getKAI_CODE, SWK_INPDATE receives getINP_DATE and SWK_TUKED_KBN receives
			// getSWK_TUKE_KBN, so match them by position rather than by name.
			sql.add(" KAICODE, ");
			sql.add(" SWK_DENDATE, ");
			sql.add(" SWK_DENNO  , ");

			sql.add(" SWK_KMKCODE, ");
			sql.add(" SWK_HKMCODE, ");
			sql.add(" SWK_UKMCODE, ");
			sql.add(" SWK_DEPCODE, ");
			sql.add(" SWK_TRI_CODE, ");
			sql.add(" SWK_EMP_CODE, ");
			sql.add(" SWK_SIHA_KBN, ");
			sql.add(" SWK_SIHA_DATE, ");
			sql.add(" SWK_HOHCODE, ");
			sql.add(" SWK_HORYU_KBN, ");
			sql.add(" SWK_KARI_KIN, ");
			sql.add(" SWK_KEIHI_KIN, ");
			sql.add(" SWK_SIHA_KIN, ");
			sql.add(" SWK_KARI_DR_DENNO, ");
			sql.add(" SWK_KARI_CR_DENNO, ");
			sql.add(" SWK_KESAI_KBN, ");
			sql.add(" SWK_SEI_NO, ");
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
			sql.add(" SWK_KARI_DEPCODE, ");
			sql.add(" SWK_SHR_KBN, ");
			sql.add(" SWK_KSN_KBN, ");
			sql.add(" SWK_INPDATE, ");
			sql.add(" SWK_UPDDATE, ");
			sql.add(" SWK_PRGID, ");
			sql.add(" SWK_USRID, ");
			sql.add(" SWK_TJKCODE , ");
			sql.add(" SWK_CUR_CODE , ");
			sql.add(" SWK_CUR_RATE , ");
			sql.add(" SWK_IN_KARI_KIN , ");
			sql.add(" SWK_IN_KEIHI_KIN , ");
			sql.add(" SWK_IN_SIHA_KIN , ");
			sql.add(" SWK_SYS_KBN , ");
			sql.add(" SWK_DEN_SYU , ");
			sql.add(" SWK_TUKED_KBN, ");
			sql.add(" SWK_UPD_CNT, ");
			sql.add(" SWK_INV_CUR_CODE , ");
			sql.add(" SWK_INV_CUR_RATE , ");
			sql.add(" SWK_INV_KIN , ");
			sql.add(" SWK_CBK_CODE, ");
			sql.add(" SWK_SSY_DATE, ");
			sql.add(" SWK_UTK_NO, ");
			sql.add(" SWK_KARI_CUR_CODE , ");
			// The last column has no trailing comma, matching the final placeholder below.
			sql.add(" SWK_KARI_CUR_RATE ");

			sql.add(") VALUES ( ");

			// Each placeholder is added together with its value, so the n-th "?" here belongs to
			// the n-th column listed above.
			sql.add(" ?,", header.getKAI_CODE());
			sql.add(" ?,", header.getSWK_DEN_DATE());
			sql.add(" ?,", header.getSWK_DEN_NO());
			sql.add(" ?,", header.getSWK_KMK_CODE());
			sql.add(" ?,", header.getSWK_HKM_CODE());
			sql.add(" ?,", header.getSWK_UKM_CODE());
			sql.add(" ?,", header.getSWK_DEP_CODE());
			sql.add(" ?,", header.getSWK_TRI_CODE());
			sql.add(" ?,", header.getSWK_EMP_CODE());
			sql.add(" ?,", header.getSWK_SIHA_KBN());
			sql.add(" ?,", header.getSWK_SIHA_DATE());
			sql.add(" ?,", header.getSWK_HOH_CODE());
			sql.add(" ?,", header.getSWK_HORYU_KBN());
			sql.add(" ?,", header.getSWK_KARI_KIN());
			sql.add(" ?,", header.getSWK_KEIHI_KIN());
			sql.add(" ?,", header.getSWK_SIHA_KIN());
			sql.add(" ?,", header.getSWK_KARI_DR_DEN_NO());
			sql.add(" ?,", header.getSWK_KARI_CR_DEN_NO());
			sql.add(" ?,", header.getSWK_KESAI_KBN());
			sql.add(" ?,", header.getSWK_SEI_NO());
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
			sql.add(" ?,", header.getSWK_KARI_DEP_CODE());
			sql.add(" ?,", header.getSWK_SHR_KBN());
			sql.add(" ?,", header.getSWK_KSN_KBN());
			// INP_DATE and UPD_DATE are the only values added with addYMDHMS; other dates such as
			// SWK_DEN_DATE and SWK_SIHA_DATE go through plain add.
			sql.addYMDHMS(" ?,", header.getINP_DATE());
			sql.addYMDHMS(" ?,", header.getUPD_DATE());
			sql.add(" ?,", header.getPRG_ID());
			sql.add(" ?,", header.getUSR_ID());
			sql.add(" ?,", header.getSWK_TJK_CODE());
			sql.add(" ?,", header.getSWK_CUR_CODE());
			sql.add(" ?,", header.getSWK_CUR_RATE());
			sql.add(" ?,", header.getSWK_IN_KARI_KIN());
			sql.add(" ?,", header.getSWK_IN_KEIHI_KIN());
			sql.add(" ?,", header.getSWK_IN_SIHA_KIN());
			sql.add(" ?,", header.getSWK_SYS_KBN());
			sql.add(" ?,", header.getSWK_DEN_SYU());
			sql.add(" ?,", header.getSWK_TUKE_KBN());
			sql.add(" ?,", header.getSWK_UPD_CNT());
			sql.add(" ?,", header.getSWK_INV_CUR_CODE());
			sql.add(" ?,", header.getSWK_INV_CUR_RATE());
			sql.add(" ?,", header.getSWK_INV_KIN());
			sql.add(" ?,", header.getSWK_CBK_CODE());
			sql.add(" ?,", header.getSWK_SSY_DATE());
			sql.add(" ?,", header.getSWK_UTK_NO());
			sql.add(" ?,", header.getSWK_KARI_CUR_CODE());
			// The final placeholder has no trailing comma, so the VALUES list closes cleanly
			// before the parenthesis.
			sql.add(" ?", header.getSWK_KARI_CUR_RATE());

			sql.add(") ");

			DBUtil.execute(conn, sql);

		} catch (TException ex) {
			// The checked exception is wrapped because the overridden entryHeader declares none.
			throw new TRuntimeException(ex);
		} finally {
			// Runs on both success and failure, so the connection this method opened is handed
			// back to DBUtil.close.
			DBUtil.close(conn);
		}
	}

}
