/*
 * Builds a CITI payment file in which fields are separated by "@", working from grouped transfer
 * data. getExternalDetails runs the grouped main query and maps each row with
 * mappingExternalDetail. It then attaches to each detail a four-segment invoice string, cached per
 * method, currency, customer and terms key. inspect reports I00184 when no row has a DFT or EFT
 * method and runs the required-field checks on each DFT or EFT row. convert writes one record per
 * DFT or EFT row through makeContentFile and names the output after the company code and accept
 * number.
 */
package jp.co.zaltefen.trans2.ap.model.payment.fb;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.payment.ExternalPaymentDetail;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentControl;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentDetail;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentSearchCondition;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.file.FileBinary;

/**
 * CITI用ファイル作成クラス
 * 
 */
public class CITICreator extends FBFileCreator {
	/**
	 * Maps the stored charge codes "0", "1" and "2" to SHR, BEN and OUR; makeContentFile writes
	 * the constant's name, not its code.
	 */
	protected enum CommissionDivision {

		/** SHR */
		SHR("0"),
		/** BEN */
		BEN("1"),
		/** OUR */
		OUR("2");

		/** 文字列 */
		public String value;

		private CommissionDivision(String value) {
			this.value = value;
		}

		/**
		 * コードで区分を取得します。
		 * 
		 * @param code コード
		 * @return 区分、見つからない場合にnullを返します
		 * */
		public static CommissionDivision get(String code) {
			// Linear scan over the three constants; a null or unknown code matches nothing and
			// yields null, which checkRequire reports as a missing BankCharge.
			for (CommissionDivision em : values()) {
				if (em.value.equals(code)) {
					return em;
				}
			}
			return null;
		}
	}

	/**
	 * Payment methods this format handles; inspect and convert skip any row whose method code
	 * resolves to neither constant.
	 */
	protected enum Method {
		DFT, EFT;

		/**
		 * コードで支払方法を取得します。
		 * 
		 * @param code コード
		 * @return 支払方法、見つからない場合にnullを返します
		 * */
		public static Method get(String code) {
			for (Method em : values()) {
				// Matching is exact and case-sensitive against the constant name, so "dft" or "
				// DFT" returns null and that row is skipped.
				if (em.toString().equals(code)) {
					return em;
				}
			}
			return null;
		}
	}

	/** 最大額 */
	public static BigDecimal MAX_AMOUNT = new BigDecimal("999999999.99");

	/** 最小額 */
	public static BigDecimal MIN_AMOUNT = new BigDecimal("-999999999.99");

	/**
	 * Loads the grouped payment rows, then fills each detail's invoice string with one extra query
	 * per distinct method/currency/customer/terms combination.
	 */
	@Override
	protected List<ExternalPaymentDetail> getExternalDetails(PaymentSearchCondition condition) throws TException {

		List<ExternalPaymentDetail> dtlList = new LinkedList<ExternalPaymentDetail>();
		// One connection serves the main query and every invoice query; the finally block closes
		// it on success and on failure.
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = createMainSql(condition);
			Statement statement = DBUtil.getStatement(conn);

			// Rows arrive in the main query's ORDER BY order, and the LinkedList keeps that order
			// for the records in the output file.
			ResultSet rs = DBUtil.select(statement, sql);
			while (rs.next()) {
				dtlList.add(mappingExternalDetail(rs));
			}
			DBUtil.close(rs);
			DBUtil.close(statement);

			// Invoice nos
			Map<String, String> invoiceNos = new HashMap<String, String>();
			for (ExternalPaymentDetail dtl : dtlList) {
				// For example, method "M1", currency "USD", customer "C9" and terms "T1" give the
				// key "M1<>USD<>C9<>T1"; a null code appears as "null" in the key.
				String key = dtl.getPaymentMethodCode() + "<>" + dtl.getCurrencyCode() + "<>"
					+ dtl.getPaymentCustomerCode() + "<>" + dtl.getPaymentTermsCode();
				// Details that share a key reuse the cached string, so each combination is queried
				// only once.
				if (invoiceNos.containsKey(key)) {
					dtl.setSeiNo(invoiceNos.get(key));
					continue;
				}

				sql = new SQLCreator();
				sql.add("");
				sql.add(" SELECT ZAN_SEI_NO ");
				sql.add(" FROM AP_ZAN ");
				sql.add(" WHERE KAI_CODE = ? ", condition.getCompanyCode());
				sql.add(" AND   ZAN_UTK_NO = ? ", condition.getAcceptNo());
				sql.add(" AND   ZAN_SIHA_DATE = ?", condition.getPaymentDate());
				sql.add(" AND   ZAN_NAI_CODE IN ?", condition.getPaymentKindStringList());
				sql.add(" AND   ZAN_HOH_CODE = ?", dtl.getPaymentMethodCode());
				sql.add(" AND   ZAN_CUR_CODE = ? ", dtl.getCurrencyCode());
				sql.add(" AND   ZAN_SIHA_CODE = ? ", dtl.getPaymentCustomerCode());
				sql.add(" AND   ZAN_TJK_CODE = ? ", dtl.getPaymentTermsCode());

				statement = DBUtil.getStatement(conn);
				rs = DBUtil.select(statement, sql);
				StringBuilder sb = new StringBuilder();
				List<String> seiNoLst = new ArrayList<String>();
				while (rs.next()) {
					String seiNo = rs.getString("ZAN_SEI_NO");
					// An empty invoice number still takes one segment, written as a bare "@".
					if (Util.isNullOrEmpty(seiNo)) {
						seiNoLst.add("@");
					} else {
						seiNoLst.add("INV NO." + seiNo + "@");
					}
				}

				// Pads or trims to exactly four "@"-terminated segments, so two invoice
				// numbers A1 and B2 give "INV NO.A1@INV NO.B2@@@".
				if (seiNoLst.size() < 4) {
					// With no matching rows, four "@" are added, giving "@@@@".
					int numAdd = 4 - seiNoLst.size();
					for (int i = 0; i < numAdd; i++) {
						seiNoLst.add("@");
					}
				}

				// The invoice query has no ORDER BY, so when more than four rows match, the four
				// kept follow the database's row order.
				while (seiNoLst.size() > 4) {
					seiNoLst.remove(seiNoLst.size() - 1);
				}

				for (String str : seiNoLst) {
					sb.append(str);
				}
				DBUtil.close(rs);
				DBUtil.close(statement);

				invoiceNos.put(key, sb.toString());
				dtl.setSeiNo(invoiceNos.get(key));
			}

			return dtlList;

		} catch (Exception ex) {
			// Any failure, including SQLException, is rethrown wrapped in TException after the
			// connection is closed.
			throw new TException(ex);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * メインのSQL文を生成します。
	 * 
	 * @param condition 検索条件
	 * @return 生成したSQl文
	 */
	protected SQLCreator createMainSql(PaymentSearchCondition condition) {
		// Sums transfer amounts per distinct combination of payer account, payee and bank details.
		// Every join is a left outer join, so missing master rows give nulls. The WHERE test on
		// hoh.HOH_NAI_CODE still drops transfers without a matching AP_HOH_MST row, because a null
		// never satisfies IN.
		SQLCreator sql = new SQLCreator();
		sql.add("\tSELECT ");
		sql.add("\t\thfr.KAI_CODE KAI_CODE");
		sql.add("      ,hfr.HFR_HOH_CODE HFR_HOH_CODE");
		sql.add("      ,hfr.HFR_FURI_DATE HFR_FURI_DATE");
		sql.add("      ,cbk.CBK_YKN_NO CBK_YKN_NO");
		sql.add("      ,cbk.CUR_CODE CBK_CUR_CODE");
		sql.add("      ,hfr.HFR_CUR_CODE HFR_CUR_CODE");
		sql.add("      ,cur.DEC_KETA DEC_KETA");
		sql.add("      ,SUM(hfr.HFR_FURI_KIN) HFR_FURI_KIN");
		sql.add("      ,sj.YKN_KANA YKN_KANA");
		sql.add("      ,ucou.COU_NAME UKE_COU_NAME");
		sql.add("      ,sj.UKE_ADR UKE_ADR");
		sql.add("      ,sj.BNK_CODE SIHA_BNK_CODE");
		sql.add("      ,sj.GS_BNK_NAME SIHA_BNK_NAME");
		sql.add("      ,sj.BNK_STN_CODE SIHA_BNK_STN_CODE");
		sql.add("      ,sj.GS_STN_NAME SIHA_STN_NAME");
		sql.add("      ,sj.YKN_NAME SIHA_BNK_ADR");
		sql.add("      ,scou.COU_NAME SIHA_COU_NAME");
		sql.add("      ,sj.GS_BNK_SWIFT_CODE SIHA_BNK_SWIFT_CODE");
		sql.add("      ,sj.YKN_NO SIHA_YKN_NO");
		sql.add("      ,sj.KEIYU_BNK_NAME KEIYU_BNK_NAME");
		sql.add("      ,sj.KEIYU_STN_NAME KEIYU_STN_NAME");
		sql.add("      ,sj.KEIYU_BNK_ADR KEIYU_BNK_ADR");
		sql.add("      ,kcou.COU_NAME KEIYU_COU_NAME");
		sql.add("      ,sj.KEIYU_BNK_SWIFT_CODE KEIYU_BNK_SWIFT_CODE");
		sql.add("      ,hfr.HFR_G_MSG HFR_G_MSG");
		sql.add("      ,hfr.HFR_G_TRI_NO HFR_G_TRI_NO");
		sql.add("      ,sj.BNK_CHG_KBN FURI_TESU_KBN");
		sql.add("      ,hfr.HFR_SIHA_CODE HFR_SIHA_CODE");
		sql.add("      ,hfr.HFR_TJK_CODE HFR_TJK_CODE");
		sql.add("      ,cbk.CBK_IRAI_NAME_E CBK_IRAI_NAME_E");
		sql.add("      ,tri.TRI_TYPE_BANK_FLG TRI_TYPE_BANK_FLG");
		sql.add("      ,cbkcou.COU_CODE2 COU_CODE2");
		sql.add("\tFROM   AP_HFR_DAT hfr");
		sql.add("\tLEFT   OUTER JOIN CUR_MST cur ON hfr.KAI_CODE = cur.KAI_CODE");
		sql.add("                          AND    hfr.HFR_CUR_CODE = cur.CUR_CODE");
		sql.add("\tLEFT   OUTER JOIN TRI_SJ_MST sj ON hfr.KAI_CODE = sj.KAI_CODE");
		sql.add("                            AND    hfr.HFR_SIHA_CODE = sj.TRI_CODE");
		sql.add("                            AND    hfr.HFR_TJK_CODE = sj.TJK_CODE");
		sql.add("\tLEFT   OUTER JOIN COUNTRY_MST ucou ON sj.COU_CODE = ucou.COU_CODE");
		sql.add("\tLEFT   OUTER JOIN COUNTRY_MST scou ON sj.GS_BNK_COU_CODE = scou.COU_CODE");
		sql.add("\tLEFT   OUTER JOIN COUNTRY_MST kcou ON sj.KEIYU_BNK_COU_CODE = kcou.COU_CODE");
		sql.add("\tLEFT   OUTER JOIN BNK_MST sbnk ON sj.BNK_CODE = sbnk.BNK_CODE");
		sql.add("                           AND    sj.BNK_STN_CODE = sbnk.BNK_STN_CODE");
		sql.add("\tLEFT   OUTER JOIN AP_CBK_MST cbk ON hfr.KAI_CODE = cbk.KAI_CODE");
		sql.add("                             AND    hfr.HFR_CBK_CODE = cbk.CBK_CBK_CODE");
		sql.add("\tLEFT   OUTER JOIN AP_HOH_MST hoh ON hfr.KAI_CODE = hoh.KAI_CODE");
		sql.add("                             AND    hfr.HFR_HOH_CODE = hoh.HOH_HOH_CODE");
		sql.add("\tLEFT   OUTER JOIN TRI_MST tri ON hfr.KAI_CODE = tri.KAI_CODE ");
		sql.add("                            AND    hfr.HFR_SIHA_CODE = tri.TRI_CODE");
		sql.add("\tLEFT   OUTER JOIN COUNTRY_MST cbkcou ON cbk.CBK_COU_CODE = cbkcou.COU_CODE ");
		sql.add("\tWHERE  hfr.KAI_CODE = ? ", getCompany().getCode());
		sql.add("\tAND    hfr.HFR_UTK_NO = ? ", condition.getAcceptNo());
		sql.add("\tAND    hfr.HFR_FURI_DATE = ? ", condition.getPaymentDate());
		sql.add("\tAND    hoh.HOH_NAI_CODE IN ? ", condition.getPaymentKindStringList());
		sql.add("\tAND    hfr.HFR_SIHA_KBN = ? ", condition.getPaymentDataType().value);
		// Every non-aggregated column in the SELECT list is repeated here; a column added to
		// SELECT must also be added to this list.
		sql.add("\tGROUP  BY hfr.KAI_CODE");
		sql.add("         ,hfr.HFR_HOH_CODE");
		sql.add("         ,hfr.HFR_FURI_DATE");
		sql.add("         ,cbk.CBK_YKN_NO");
		sql.add("         ,cbk.CUR_CODE");
		sql.add("         ,hfr.HFR_CUR_CODE");
		sql.add("         ,cur.DEC_KETA");
		sql.add("         ,sj.YKN_KANA");
		sql.add("         ,ucou.COU_NAME");
		sql.add("         ,sj.UKE_ADR");
		sql.add("         ,sj.BNK_CODE");
		sql.add("         ,sj.GS_BNK_NAME");
		sql.add("         ,sj.BNK_STN_CODE");
		sql.add("         ,sj.GS_STN_NAME");
		sql.add("         ,sj.YKN_NAME");
		sql.add("         ,scou.COU_NAME");
		sql.add("         ,sj.GS_BNK_SWIFT_CODE");
		sql.add("         ,sj.YKN_NO");
		sql.add("         ,sj.KEIYU_BNK_NAME");
		sql.add("         ,sj.KEIYU_STN_NAME");
		sql.add("         ,sj.KEIYU_BNK_ADR");
		sql.add("         ,kcou.COU_NAME");
		sql.add("         ,sj.KEIYU_BNK_SWIFT_CODE");
		sql.add("         ,hfr.HFR_G_MSG");
		sql.add("         ,hfr.HFR_G_TRI_NO");
		sql.add("         ,sj.BNK_CHG_KBN");
		sql.add("         ,hfr.HFR_SIHA_CODE");
		sql.add("         ,hfr.HFR_TJK_CODE");
		sql.add("         ,cbk.CBK_IRAI_NAME_E");
		sql.add("         ,tri.TRI_TYPE_BANK_FLG");
		sql.add("         ,cbkcou.COU_CODE2");
		// This order fixes the order of records in the generated file.
		sql.add("\tORDER  BY hfr.KAI_CODE");
		sql.add("         ,hfr.HFR_HOH_CODE");
		sql.add("         ,cbk.CBK_YKN_NO");
		sql.add("         ,sj.YKN_NO");

		return sql;
	}

	/**
	 * Reads the result by the column aliases defined in createMainSql, so renaming an alias there
	 * requires the matching change here.
	 */
	@Override
	protected ExternalPaymentDetail mappingExternalDetail(ResultSet rs) throws SQLException {
		ExternalPaymentDetail entity = createExternalPaymentDetail();

		entity.setCompanyCode(rs.getString("KAI_CODE"));
		entity.setPaymentMethodCode(rs.getString("HFR_HOH_CODE"));
		entity.setCOU_CODE2(rs.getString("COU_CODE2"));
		entity.setDrawBankAccountNumber(rs.getString("CBK_YKN_NO"));
		entity.setCurrencyCode(rs.getString("HFR_CUR_CODE"));
		entity.setPaymentAmount(rs.getBigDecimal("HFR_FURI_KIN"));
		entity.setPaymentDate(rs.getDate("HFR_FURI_DATE"));
		entity.setCBK_IRAI_NAME_E(rs.getString("CBK_IRAI_NAME_E"));
		entity.setRecipientName(rs.getString("YKN_KANA"));
		entity.setPaymentBankAccountNumber(rs.getString("SIHA_YKN_NO"));
		entity.setPaymentBankName(rs.getString("SIHA_BNK_NAME"));
		entity.setPaymentBankBranchEnName(rs.getString("SIHA_STN_NAME"));
		entity.setPaymentBankAddress(rs.getString("SIHA_BNK_ADR"));
		entity.setPaymentBankSwiftCode(rs.getString("SIHA_BNK_SWIFT_CODE"));
		// getInt returns 0 for SQL NULL, so a payee with no TRI_MST row gets 0 and is later
		// written as "Not a Bank".
		entity.setTRI_TYPE_BANK_FLG(rs.getInt("TRI_TYPE_BANK_FLG"));
		// The raw charge code is stored as read; checkRequire validates it and makeContentFile
		// turns it into SHR, BEN or OUR.
		entity.setCommissionDivision(rs.getString("FURI_TESU_KBN"));
		entity.setPaymentCustomerCode(rs.getString("HFR_SIHA_CODE"));
		entity.setPaymentTermsCode(rs.getString("HFR_TJK_CODE"));
		return entity;
	}

	/**
	 * Always returns a new empty list; this format builds its file only from the external details.
	 */
	@Override
	protected List<PaymentDetail> getPaymentDetails(PaymentSearchCondition condition) {
		List<PaymentDetail> dtlList = new LinkedList<PaymentDetail>();
		return dtlList;
	}

	/**
	 * Reports I00184 when the list is empty, and again when none of its rows has a DFT or EFT
	 * method code.
	 */
	@Override
	protected void inspect(PaymentControl ctl) {
		String acceptNo = ctl.getAcceptNo();

		// 取込結果のBeanリスト
		List<ExternalPaymentDetail> list = ctl.getExternalPaymentDetails();

		if (list.isEmpty()) {
			// 対象データが存在しません。
			addError(acceptNo, "I00184");
			return;
		}

		// DFT,EFT 以外の場合は処理しない。
		boolean hasData = false;
		// Rows whose method is not exactly DFT or EFT are skipped here and in convert.
		for (ExternalPaymentDetail dtl : list) {
			Method method = Method.get(dtl.getPaymentMethodCode());
			if (method == null) {
				continue;
			}
			// The flag becomes true for any DFT or EFT row, even one whose checks add errors.
			hasData = true;
			check(dtl, acceptNo);
		}

		if (!hasData) {
			// 対象データが存在しません。
			addError(acceptNo, "I00184");
			return;
		}
	}

	/**
	 * 1明細分の単項目チェックを行う
	 * 
	 * @param dtl 明細データ
	 * @param acceptNo エラーメッセージに出力する受付番号
	 */
	protected void check(ExternalPaymentDetail dtl, String acceptNo) {
		// The only per-row check is the required-field check.
		checkRequire(dtl, acceptNo);
	}

	/**
	 * Checks every field independently without stopping at the first failure, so one row can add
	 * several I00166 errors under the same accept number.
	 */
	protected void checkRequire(ExternalPaymentDetail dtl, String acceptNo) {

		// I00166=["{0}"に、値を入力してください。]
		if (Util.isNullOrEmpty(dtl.getPaymentMethodCode())) {
			// PAY 払出種類
			addError(acceptNo, "I00166", "Product Code/Payment Method");
		}

		if (Util.isNullOrEmpty(dtl.getDrawBankAccountNumber())) {
			// D_ACC 支払銀行口座　デビット
			addError(acceptNo, "I00166", "DebitAccountNo");
		}

		if (Util.isNullOrEmpty(dtl.getCurrencyCode())) {
			// CCY_D 支払通貨　デビット
			addError(acceptNo, "I00166", "DebitCCY");
		}

		if (Util.isNullOrEmpty(dtl.getPaymentAmount())) {
			// PAY_AMT_D 支払金額　デビット
			addError(acceptNo, "I00166", "PaymentAmount");
		}

		if (Util.isNullOrEmpty(dtl.getRecipientName())) {
			// NM001 受取人名
			addError(acceptNo, "I00166", "C02394");
		}

		if (Util.isNullOrEmpty(dtl.getPaymentBankAccountNumber())) {
			// AC_NO_C 支払銀行口座　クレジット
			addError(acceptNo, "I00166", "AccountNo");
		}

		// Unlike the checks above, this one also rejects a non-empty code outside "0", "1" and
		// "2".
		if (CommissionDivision.get(dtl.getCommissionDivision()) == null) {
			// 手数料負担区分
			addError(acceptNo, "I00166", "BankCharge");
		}
	}

	@Override
	protected FileBinary convert(PaymentControl ctl) {

		FileBinary binary = new FileBinary();

		// 作成するファイル名（拡張子無し）
		StringBuilder fileName = new StringBuilder();
		fileName.append(ctl.getCompanyCode());
		fileName.append(ctl.getAcceptNo());
		binary.setFileName(fileName.toString());

		// コンテンツ
		StringBuilder sb = new StringBuilder();
		// The same DFT/EFT filter as in inspect, so only rows that passed through check are
		// written.
		for (ExternalPaymentDetail bean : ctl.getExternalPaymentDetails()) {
			if (Method.get(bean.getPaymentMethodCode()) == null) {
				continue;
			}
			makeContentFile(bean, sb);
		}

		// getBytes() with no argument encodes with the JVM's default charset, so non-ASCII names
		// depend on that setting.
		binary.setBinary(sb.toString().getBytes());
		return binary;
	}

	/**
	 * ファイル内容の作成
	 * 
	 * @param dtl 外部取込データ明細
	 * @param sbResult 作成中の内容
	 */
	protected void makeContentFile(ExternalPaymentDetail dtl, StringBuilder sbResult) {
		// Holds 35 fixed-position fields, numbered 0 to 34 in the trailing comments; the list
		// grows past its initial capacity as needed.
		List<String> list = new ArrayList<String>(28);
		list.add(dtl.getPaymentMethodCode()); // 0
		list.add(dtl.getCOU_CODE2()); // 1
		list.add(dtl.getDrawBankAccountNumber()); // 2
		list.add(dtl.getCurrencyCode()); // 3:通貨コード
		// The amount is formatted to two decimal places and any commas are removed; for example,
		// "1,234,567.50" becomes "1234567.50".
		list.add(NumberFormatUtil.formatNumber(dtl.getPaymentAmount(), 2).replaceAll(",", "")); // 4:支払金額
		list.add("");// 5:＊＊
		list.add(DateUtil.toYMDPlainString(dtl.getPaymentDate())); // 6:支払日
		list.add("");// 7:＊＊
		list.add("");// 8:＊＊
		list.add("");// 9:＊＊
		// Constant category value "C" written on every record.
		list.add("C");// 10:カテゴリ
		list.add("");// 11:＊＊
		list.add("");// 12:＊＊
		list.add(dtl.getCBK_IRAI_NAME_E());// 13:依頼人(自社)英語名
		list.add("");// 14:＊＊
		list.add("");// 15:＊＊
		list.add("");// 16:＊＊
		list.add("");// 17:＊＊
		list.add("");// 18:＊＊
		list.add(dtl.getRecipientName());// 19:受取人名
		list.add("");// 20:＊＊
		list.add("");// 21:＊＊
		list.add("");// 22:＊＊
		// Literal "/ACCT/" placed just before the payee account number field.
		list.add("/ACCT/");// 23:ＡＣＣＴ
		list.add(dtl.getPaymentBankAccountNumber());// 24:支払銀行口座
		list.add("");// 25:＊＊
		list.add(dtl.getPaymentBankName());// 26:支払銀行名
		list.add(dtl.getPaymentBankBranchEnName());// 27:支払銀行支店英語名
		list.add(dtl.getPaymentBankAddress());// 28:支払銀行住所
		list.add("");// 29:＊＊
		// Constant "IS" written in field 30 of every record.
		list.add("IS");// 30
		list.add(dtl.getPaymentBankSwiftCode());// 31:支払銀行スウェフトコード
		list.add("");// 32:＊＊
		list.add("");// 33:＊＊
		list.add("");// 34:＊＊

		// Single separator used for every field in the record.
		String chrItem = "@";
		// Every item is followed by "@". A null item is written as an empty field.
		for (String item : list) {
			sbResult.append(Util.avoidNull(item) + chrItem);
		}

		// The invoice string already ends in "@", so the bank text starts the next field. The
		// invoice string always holds exactly four segments, which keeps the later fields at
		// fixed positions.
		sbResult.append(dtl.getSeiNo());
		// A flag of exactly 1 writes "A Bank"; any other value, including null or 0, writes "Not a
		// Bank".
		if (new Integer(1).equals(dtl.getTRI_TYPE_BANK_FLG())) {
			sbResult.append("A Bank");
		} else {
			sbResult.append("Not a Bank");
		}
		// Closes the bank-type field, which begins right after the invoice string's last "@".
		sbResult.append(chrItem);

		// Appends 16 empty fields; the index only counts iterations.
		for (int index = 41; index < 57; index++) {
			sbResult.append(chrItem);
		}

		// Constant "N" field followed by its separator.
		sbResult.append("N" + chrItem);

		// 手数料負担区分
		CommissionDivision div = CommissionDivision.get(dtl.getCommissionDivision());
		// Writes the charge constant's name; for example, stored code "1" is written as "BEN".
		sbResult.append(div.toString() + chrItem);

		// Appends 54 more empty fields. No line break is added, so the next record begins right
		// after this record's last "@".
		for (int index = 59; index < 113; index++) {
			sbResult.append(chrItem);
		}
	}
}
