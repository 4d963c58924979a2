/*
 * Sends a journal slip to SeaCAST tables through plain SQL inserts: one header row into the table
 * configured for GL_SWK_JNL, and one row per non-functional-currency line into the table
 * configured for SWK_DAT. entry first copies the header's payment date and method into fields, and
 * entryDetails writes those fields into every line row. entryDetails therefore relies on entry
 * having set them first. Each insert method opens its own connection, closes it in finally, and
 * rethrows TException as TRuntimeException.
 */
package jp.co.zaltefen.trans2.gl.model.slip;

import java.sql.Connection;
import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.common.config.SeaCASTConfig;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_DTLDao;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SWK_HDRDao;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipEntry;

/**
 * ERP主导 - SeaCAST 仕訳情報送信
 */
public class SeaCASTGLSlipEntry extends SlipEntry {

	/** 支払期日をヘッダから転送するために一次的に入れたフィールド */
	protected Date paymentDate;

	/** 支払方法をヘッダから転送するために一次的に入れたフィールド */
	protected String paymentMethod;

	/**
	 * 仕訳登録処理をSeaCAST用にオーバーライド
	 * @param slip 仕訳
	 */
	@Override
	public void entry(Slip slip) {
		// entryDetails reads these fields rather than the header, so line rows carry the values
		// from the last entry call on this instance.
		this.paymentDate = slip.getHeader().getSWK_SIHA_DATE();
		this.paymentMethod = slip.getHeader().getSWK_HOH_CODE();
		// Header first, then details, each on a separate connection.
		entryHeader(headerDao, slip);
		entryDetails(detailDao, slip);
	}

	/**
	 * 仕訳ヘッダーのみを登録
	 * @param dao DAO
	 * @param slip 仕訳
	 */
	protected void entryHeader(SWK_HDRDao dao, Slip slip) {
		// Builds one INSERT whose column list and value list pair up by position only. SWK_SNO
		// receives the header's SWK_SEI_NO and SWK_TUKED_KBN its SWK_TUKE_KBN, so adding or moving
		// a column means changing both lists at the same place.
		Connection conn = null;

		try {
			SWK_HDR header = slip.getHeader();
			conn = DBUtil.getConnection();

			// The physical table name comes from SeaCASTConfig for the logical name GL_SWK_JNL.
			String tableName = SeaCASTConfig.getTableName("GL_SWK_JNL");

			SQLCreator sql = new SQLCreator();
			sql.add("INSERT INTO ").add(tableName); // TRANSを直接のカラム名の参照
			sql.add("( ");
			sql.add(" KAICODE, ");
			sql.add(" SWK_DENDATE, ");
			sql.add(" SWK_DENNO  , ");
			sql.add(" SWK_SNO  , ");
			sql.add(" SWK_KMKCODE, ");
			sql.add(" SWK_HKMCODE, ");
			sql.add(" SWK_UKMCODE, ");
			sql.add(" SWK_DEPCODE, ");
			sql.add(" SWK_TRI_CODE, ");
			sql.add(" SWK_EMP_CODE, ");
			sql.add(" SWK_KIN, ");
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
			sql.add(" SWK_CUR_RATE, ");
			sql.add(" SWK_IN_KIN , ");
			sql.add(" SWK_SYS_KBN , ");
			sql.add(" SWK_DEN_SYU, ");
			sql.add(" SWK_UPD_CNT, ");
			sql.add(" SWK_TUKED_KBN");
			sql.add(") VALUES ( ");
			// Each add call appends the fragment together with the value for its ? placeholder;
			// the last value has no trailing comma because the closing parenthesis follows.
			sql.add(" ?,", header.getKAI_CODE());
			sql.add(" ?,", header.getSWK_DEN_DATE());
			sql.add(" ?,", header.getSWK_DEN_NO());
			sql.add(" ?,", header.getSWK_SEI_NO());
			sql.add(" ?,", header.getSWK_KMK_CODE());
			sql.add(" ?,", header.getSWK_HKM_CODE());
			sql.add(" ?,", header.getSWK_UKM_CODE());
			sql.add(" ?,", header.getSWK_DEP_CODE());
			sql.add(" ?,", header.getSWK_TRI_CODE());
			sql.add(" ?,", header.getSWK_EMP_CODE());
			sql.add(" ?,", header.getSWK_KIN());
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
			// The two timestamps go through addYMDHMS instead of add.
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
			sql.add(" ?", header.getSWK_TUKE_KBN());
			sql.add(") ");
			DBUtil.execute(conn, sql);

		} catch (TException ex) {
			// Rethrown unchecked because entry declares no checked exception; the connection is
			// still closed by finally.
			throw new TRuntimeException(ex);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 仕訳明細のみを登録
	 * @param dao DAO
	 * @param slip 仕訳
	 */
	protected void entryDetails(SWK_DTLDao dao, Slip slip) {
		// Inserts one row per line on a single connection, with a fresh SQLCreator for each row.
		// Lines whose isFunctionalCurrency is true are skipped, so a slip made only of such lines
		// inserts nothing.
		Connection conn = null;

		try {
			conn = DBUtil.getConnection();

			String tableName = SeaCASTConfig.getTableName("SWK_DAT");

			for (SWK_DTL detail : slip.getDetails()) {
				// 機能通貨の明細は送信しない
				if (detail.isFunctionalCurrency()) {
					continue;
				}

				SQLCreator sql = new SQLCreator();
				sql.add("INSERT INTO ").add(tableName); // TRANSを直接のカラム名の参照
				sql.add("( ");
				sql.add(" KAICODE, ");
				sql.add(" SWK_DENDATE, ");
				sql.add(" SWK_DENNO, ");
				sql.add(" SWK_GYONO, ");
				sql.add(" SWK_NENDO, ");
				sql.add(" SWK_TUKIDO, ");
				sql.add(" SWK_SNO, ");
				sql.add(" SWK_DC_KBN, ");
				sql.add(" SWK_KMKCODE, ");
				sql.add(" SWK_HKMCODE, ");
				sql.add(" SWK_UKMCODE, ");
				sql.add(" SWK_DEPCODE, ");
				sql.add(" SWK_ZEI_KBN, ");
				sql.add(" SWK_KIN, ");
				sql.add(" SWK_ZEIKIN, ");
				sql.add(" SWK_ZEICODE, ");
				sql.add(" SWK_ZEIRATE, ");
				sql.add(" SWK_GTKCODE, ");
				sql.add(" SWK_GYOTEK, ");
				sql.add(" SWK_TRI_CODE, ");
				sql.add(" SWK_EMP_CODE, ");
				sql.add(" SWK_KNR_CODE1, ");
				sql.add(" SWK_KNR_CODE2, ");
				sql.add(" SWK_KNR_CODE3, ");
				sql.add(" SWK_KNR_CODE4, ");
				sql.add(" SWK_KNR_CODE5, ");
				sql.add(" SWK_KNR_CODE6, ");
				sql.add(" SWK_HM1, ");
				sql.add(" SWK_HM2, ");
				sql.add(" SWK_HM3, ");
				sql.add(" SWK_AUTO_KBN, ");
				sql.add(" SWK_DATA_KBN, ");
				sql.add(" SWK_BEFORE_DENNO, ");
				sql.add(" SWK_UPD_KBN, ");
				sql.add(" SWK_KSN_KBN, ");
				sql.add(" SWK_AT_KMKCODE, ");
				sql.add(" SWK_AT_HKMCODE, ");
				sql.add(" SWK_AT_UKMCODE, ");
				sql.add(" SWK_AT_DEPCODE, ");
				sql.add(" SWK_SIHA_DATE, ");
				sql.add(" SWK_SIHA_HOUHOU, ");
				sql.add(" INPDATE, ");
				sql.add(" UPDDATE, ");
				sql.add(" PRGID, ");
				sql.add(" USRID, ");
				sql.add(" SWK_TZEI_KIN, ");
				sql.add(" SWK_KKAICODE, ");
				sql.add(" SWK_CUR_CODE, ");
				sql.add(" SWK_CUR_RATE, ");
				sql.add(" SWK_IN_KIN, ");
				sql.add(" SWK_TUKE_KBN, ");
				sql.add(" SWK_IN_ZEIKIN, ");
				sql.add(" SWK_KESI_KBN, ");
				sql.add(" SWK_SEI_DENNO");
				sql.add(") VALUES ( ");
				// Values pair with the column list by position, and several column names differ
				// from the getters: SWK_SNO takes SWK_SEI_NO, and SWK_SEI_DENNO at the end takes
				// SWK_KESI_DEN_NO.
				sql.add(" ?,", detail.getKAI_CODE());
				sql.add(" ?,", detail.getSWK_DEN_DATE());
				sql.add(" ?,", detail.getSWK_DEN_NO());
				sql.add(" ?,", detail.getSWK_GYO_NO());
				sql.add(" ?,", detail.getSWK_NENDO());
				sql.add(" ?,", detail.getSWK_TUKIDO());
				sql.add(" ?,", detail.getSWK_SEI_NO());
				sql.add(" ?,", detail.getSWK_DC_KBN());
				sql.add(" ?,", detail.getSWK_KMK_CODE());
				sql.add(" ?,", detail.getSWK_HKM_CODE());
				sql.add(" ?,", detail.getSWK_UKM_CODE());
				sql.add(" ?,", detail.getSWK_DEP_CODE());
				// Either branch fills exactly one column, so the values after it stay aligned.
				// Lines whose isNonTax is true get a literal NULL tax category.
				if (detail.isNonTax()) {
					sql.add(" NULL, ");
				} else {
					sql.add(" ?,", detail.getSWK_ZEI_KBN());
				}
				sql.add(" ?,", detail.getSWK_KIN());
				sql.add(" ?,", detail.getSWK_ZEI_KIN());
				sql.add(" ?,", detail.getSWK_ZEI_CODE());
				sql.add(" ?,", detail.getSWK_ZEI_RATE());
				sql.add(" ?,", detail.getSWK_GYO_TEK_CODE());
				sql.add(" ?,", detail.getSWK_GYO_TEK());
				sql.add(" ?,", detail.getSWK_TRI_CODE());
				sql.add(" ?,", detail.getSWK_EMP_CODE());
				sql.add(" ?,", detail.getSWK_KNR_CODE_1());
				sql.add(" ?,", detail.getSWK_KNR_CODE_2());
				sql.add(" ?,", detail.getSWK_KNR_CODE_3());
				sql.add(" ?,", detail.getSWK_KNR_CODE_4());
				sql.add(" ?,", detail.getSWK_KNR_CODE_5());
				sql.add(" ?,", detail.getSWK_KNR_CODE_6());
				sql.add(" ?,", detail.getSWK_HM_1());
				sql.add(" ?,", detail.getSWK_HM_2());
				sql.add(" ?,", detail.getSWK_HM_3());
				sql.add(" ?,", detail.getSWK_AUTO_KBN());
				sql.add(" ?,", detail.getSWK_DATA_KBN());
				// SWK_BEFORE_DENNO is always NULL on line rows, unlike the header row, which sends
				// the header's value.
				sql.add(" NULL, ");
				sql.add(" ?,", detail.getSWK_UPD_KBN());
				sql.add(" ?,", detail.getSWK_KSN_KBN());
				sql.add(" ?,", detail.getSWK_AT_KMK_CODE());
				sql.add(" ?,", detail.getSWK_AT_HKM_CODE());
				sql.add(" ?,", detail.getSWK_AT_UKM_CODE());
				sql.add(" ?,", detail.getSWK_AT_DEP_CODE());
				// Payment date and method come from the fields set by entry, so every line row of
				// a slip gets the header's values.
				sql.add(" ?,", paymentDate);
				sql.add(" ?,", paymentMethod);
				sql.addYMDHMS(" ?, ", detail.getINP_DATE());
				sql.addYMDHMS(" ?, ", detail.getUPD_DATE());
				sql.add(" ?,", detail.getPRG_ID());
				sql.add(" ?,", detail.getUSR_ID());
				// SWK_TZEI_KIN is always written as 0.
				sql.add(" 0, ");
				sql.add(" ?,", detail.getSWK_K_KAI_CODE());
				sql.add(" ?,", detail.getSWK_CUR_CODE());
				sql.add(" ?,", detail.getSWK_CUR_RATE());
				sql.add(" ?,", detail.getSWK_IN_KIN());
				sql.add(" ?,", detail.getSWK_TUKE_KBN());
				sql.add(" ?,", detail.getSWK_IN_ZEI_KIN());
				sql.add(" ?,", detail.getSWK_KESI_KBN());
				sql.add(" ?", detail.getSWK_KESI_DEN_NO());
				sql.add(") ");
				// Rows are executed one statement at a time, so a failure stops the loop after the
				// earlier rows have already been executed.
				DBUtil.execute(conn, sql);
			}

		} catch (TException ex) {
			throw new TRuntimeException(ex);
		} finally {
			DBUtil.close(conn);
		}
	}
}
