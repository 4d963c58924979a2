/*
 * Builds a '#'-delimited payment transfer file from grouped transfer rows. getExternalDetails runs
 * the query from createMainSql, turns each row into a detail through mappingExternalDetail, and
 * then attaches a four-slot invoice string to each detail, cached per method, currency, customer
 * and terms. inspect checks required fields only for details whose method code matches a Method
 * constant. convert writes one record per such detail through makeContentFile, appending to one
 * shared buffer. Each record is 71 fields, then four invoice slots, then 75 '#', so every record
 * carries 150 separators.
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
 * 支払FBデータ作成(CITI Euro)
 */
public class CITIEuroCreator extends FBFileCreator {

	/** 手数料区分 */
	protected enum CommissionDivision {
		/** 口座保持者取 */
		SHR("0"),
		/** 受取人取 */
		BEN("1"),
		/** 当社取 */
		OUR("2");

		/** 値 */
		public String value;

		private CommissionDivision(String value) {
			this.value = value;
		}

		/**
		 * @param code
		 * @return 手数料区分
		 */
		public static CommissionDivision get(String code) {

			// Matches on the stored code ("0", "1" or "2"), not on the constant name; a null or
			// unknown code falls through to null.
			for (CommissionDivision em : values()) {
				if (em.value.equals(code)) {
					return em;
				}
			}

			// makeContentFile turns a null result into a blank Commission Bearer field.
			return null;
		}

	}

	/** サポートする支払方法 */
	protected enum Method {
		/** DFT */
		DFT,
		/** EFT */
		EFT,
		/** BKT */
		BKT;

		/**
		 * @param code
		 * @return 支払方法
		 */
		public static Method get(String code) {

			// Matches the constant name exactly and case-sensitively, so "dft" or a null code
			// gives null.
			for (Method em : values()) {
				if (em.toString().equals(code)) {
					return em;
				}
			}

			// A null result marks an unsupported method; inspect and convert both skip such
			// details without an error.
			return null;
		}
	}

	/** 金額最大値 */
	public static BigDecimal MAX_AMOUNT = new BigDecimal("999999999.99");

	/** 金額最小値 */
	public static BigDecimal MIN_AMOUNT = new BigDecimal("-999999999.99");

	/**
	 * (非 Javadoc)
	 * @see jp.co.zaltefen.trans2.ap.model.payment.fb.FBFileCreator#getExternalDetails(jp.co.zaltefen.trans2.ap.model.payment.PaymentSearchCondition)
	 */
	@Override
	protected List<ExternalPaymentDetail> getExternalDetails(PaymentSearchCondition condition) throws TException {

		List<ExternalPaymentDetail> dtlList = new LinkedList<ExternalPaymentDetail>();

		// One connection serves the main query and every invoice lookup, and it is closed in the
		// finally block whether the method returns or throws.
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = createMainSql(condition);

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// Each grouped row becomes one detail, in the ORDER BY of createMainSql; convert later
			// writes records in this same order.
			while (rs.next()) {
				dtlList.add(mappingExternalDetail(rs));
			}

			// The result set and statement are closed here because both variables are reassigned
			// inside the invoice loop below.
			DBUtil.close(rs);
			DBUtil.close(statement);

			Map<String, String> invoiceNos = new HashMap<String, String>();

			for (ExternalPaymentDetail dtl : dtlList) {

				// Example: method "DFT", currency "EUR", customer "C1" and terms "T1" give
				// "DFT<>EUR<>C1<>T1"; a null part appears as the text "null".
				String key = new StringBuilder(String.valueOf(dtl.getPaymentMethodCode())).append("<>")
					.append(dtl.getCurrencyCode())
					.append("<>")
					.append(dtl.getPaymentCustomerCode())
					.append("<>")
					.append(dtl.getPaymentTermsCode())
					.toString();

				// Details that share a key reuse the cached string, so each distinct key is
				// queried only once.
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

				// A row whose invoice number is null or empty still fills a slot, as a bare "#".
				while (rs.next()) {
					String seiNo = rs.getString("ZAN_SEI_NO");
					if (Util.isNullOrEmpty(seiNo)) {
						seiNoLst.add("#");
					} else {
						seiNoLst.add(new StringBuilder("INV NO.").append(seiNo).append("#").toString());
					}
				}

				// '#'を補完
				if (seiNoLst.size() < 4) {
					// Pads to four '#'-terminated slots; longer lists are trimmed to four below.
					// Example: one invoice "A1" gives "INV NO.A1###" plus one more "#", that is
					// "INV NO.A1####"; no rows gives "####".
					int numAdd = 4 - seiNoLst.size();
					for (int i = 0; i < numAdd; i++) {
						seiNoLst.add("#");
					}
				}

				// The lookup has no ORDER BY, so which four rows survive the trim depends on the
				// order the database returns them in.
				while (seiNoLst.size() > 4) {
					seiNoLst.remove(seiNoLst.size() - 1);
				}

				for (String str : seiNoLst) {
					sb.append(str);
				}

				DBUtil.close(rs);
				DBUtil.close(statement);

				// Cached before being set, so later details with the same key take the branch at
				// the top of the loop.
				invoiceNos.put(key, sb.toString());

				dtl.setSeiNo(invoiceNos.get(key));
			}

			return dtlList;

		} catch (Exception ex) {
			// Any failure, SQLException included, is rethrown wrapped in TException.
			throw new TException(ex);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 主SQLを作成
	 * @param condition
	 * @return SQL
	 */
	protected SQLCreator createMainSql(PaymentSearchCondition condition) {
		// The amount is summed over every other selected column, so transfer rows that agree on
		// all of them merge into one detail carrying the total.
		SQLCreator sql = new SQLCreator();

		sql.add("	SELECT ");
		sql.add("		hfr.KAI_CODE KAI_CODE");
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
		sql.add("      ,scou.COU_CODE2 SIHA_BNK_COU_CODE");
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
		sql.add("	FROM   AP_HFR_DAT hfr");
		// Outer joins keep a transfer row even when a master row is missing; the missing columns
		// come back null and surface as errors in checkRequire.
		sql.add("	LEFT   OUTER JOIN CUR_MST cur ON hfr.KAI_CODE = cur.KAI_CODE");
		sql.add("                          AND    hfr.HFR_CUR_CODE = cur.CUR_CODE");
		sql.add("	LEFT   OUTER JOIN TRI_SJ_MST sj ON hfr.KAI_CODE = sj.KAI_CODE");
		sql.add("                            AND    hfr.HFR_SIHA_CODE = sj.TRI_CODE");
		sql.add("                            AND    hfr.HFR_TJK_CODE = sj.TJK_CODE");
		sql.add("	LEFT   OUTER JOIN COUNTRY_MST ucou ON sj.COU_CODE = ucou.COU_CODE");
		sql.add("	LEFT   OUTER JOIN COUNTRY_MST scou ON sj.GS_BNK_COU_CODE = scou.COU_CODE");
		sql.add("	LEFT   OUTER JOIN COUNTRY_MST kcou ON sj.KEIYU_BNK_COU_CODE = kcou.COU_CODE");
		sql.add("	LEFT   OUTER JOIN BNK_MST sbnk ON sj.BNK_CODE = sbnk.BNK_CODE");
		sql.add("                           AND    sj.BNK_STN_CODE = sbnk.BNK_STN_CODE");
		sql.add("	LEFT   OUTER JOIN AP_CBK_MST cbk ON hfr.KAI_CODE = cbk.KAI_CODE");
		sql.add("                             AND    hfr.HFR_CBK_CODE = cbk.CBK_CBK_CODE");
		sql.add("	LEFT   OUTER JOIN AP_HOH_MST hoh ON hfr.KAI_CODE = hoh.KAI_CODE");
		sql.add("                             AND    hfr.HFR_HOH_CODE = hoh.HOH_HOH_CODE");
		sql.add("	LEFT   OUTER JOIN TRI_MST tri ON hfr.KAI_CODE = tri.KAI_CODE ");
		sql.add("                            AND    hfr.HFR_SIHA_CODE = tri.TRI_CODE");
		sql.add("	LEFT   OUTER JOIN COUNTRY_MST cbkcou ON cbk.CBK_COU_CODE = cbkcou.COU_CODE ");
		// Because HOH_NAI_CODE is tested in WHERE, rows with no matching AP_HOH_MST entry are
		// filtered out despite the outer join.
		sql.add("	WHERE  hfr.KAI_CODE = ? ", getCompany().getCode());
		sql.add("	AND    hfr.HFR_UTK_NO = ? ", condition.getAcceptNo());
		sql.add("	AND    hfr.HFR_FURI_DATE = ? ", condition.getPaymentDate());
		sql.add("	AND    hoh.HOH_NAI_CODE IN ? ", condition.getPaymentKindStringList());
		sql.add("	AND    hfr.HFR_SIHA_KBN = ? ", condition.getPaymentDataType().value);
		// The GROUP BY lists every selected column except the summed amount; a column added to the
		// SELECT must be added here as well.
		sql.add("	GROUP  BY hfr.KAI_CODE");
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
		sql.add("         ,scou.COU_CODE2");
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
		sql.add("	ORDER  BY hfr.KAI_CODE");
		sql.add("         ,hfr.HFR_HOH_CODE");
		sql.add("         ,cbk.CBK_YKN_NO");
		sql.add("         ,sj.YKN_NO");

		return sql;
	}

	/**
	 * マッピング処理
	 * @param rs RS
	 * @return ExternalPaymentDetail
	 * @throws SQLException
	 */
	@Override
	protected ExternalPaymentDetail mappingExternalDetail(ResultSet rs) throws SQLException {

		// Every column is read by its alias from createMainSql, so renaming an alias there needs
		// the matching change here.
		ExternalPaymentDetail entity = createExternalPaymentDetail();

		entity.setCompanyCode(rs.getString("KAI_CODE"));
		entity.setPaymentMethodCode(rs.getString("HFR_HOH_CODE"));
		entity.setCOU_CODE2(rs.getString("COU_CODE2"));
		entity.setDrawBankAccountNumber(rs.getString("CBK_YKN_NO"));
		entity.setCurrencyCode(rs.getString("HFR_CUR_CODE"));
		// The sum is null when no amount was summed, which checkRequire reports as a missing
		// Transaction Amount.
		entity.setPaymentAmount(rs.getBigDecimal("HFR_FURI_KIN"));
		entity.setPaymentDate(rs.getDate("HFR_FURI_DATE"));
		entity.setCBK_IRAI_NAME_E(rs.getString("CBK_IRAI_NAME_E"));
		entity.setRecipientName(rs.getString("YKN_KANA"));
		entity.setPaymentBankAccountNumber(rs.getString("SIHA_YKN_NO"));
		entity.setPaymentBankName(rs.getString("SIHA_BNK_NAME"));
		entity.setPaymentBankCountryCode(rs.getString("SIHA_BNK_COU_CODE"));
		entity.setPaymentBankBranchEnName(rs.getString("SIHA_STN_NAME"));
		entity.setPaymentBankAddress(rs.getString("SIHA_BNK_ADR"));
		entity.setPaymentBankSwiftCode(rs.getString("SIHA_BNK_SWIFT_CODE"));
		// getInt returns 0 for SQL NULL, so a transfer with no TRI_MST row is treated as not a
		// bank.
		entity.setTRI_TYPE_BANK_FLG(rs.getInt("TRI_TYPE_BANK_FLG"));
		entity.setCommissionDivision(rs.getString("FURI_TESU_KBN"));
		entity.setPaymentCustomerCode(rs.getString("HFR_SIHA_CODE"));
		entity.setPaymentTermsCode(rs.getString("HFR_TJK_CODE"));
		// A currency with no CUR_MST row likewise reads as 0 decimal places.
		entity.setDecimalPoint(rs.getInt("DEC_KETA"));
		entity.setRecipientCountryName(rs.getString("UKE_COU_NAME"));
		entity.setIntermediaryBankName(rs.getString("KEIYU_BNK_NAME"));
		entity.setIntermediaryBankBranchName(rs.getString("KEIYU_STN_NAME"));
		entity.setIntermediaryBankAddress(rs.getString("KEIYU_BNK_ADR"));
		entity.setIntermediaryBankCountryName(rs.getString("KEIYU_COU_NAME"));
		entity.setIntermediaryBankSwiftCode(rs.getString("KEIYU_BNK_SWIFT_CODE"));

		return entity;
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.model.payment.fb.FBFileCreator#getPaymentDetails(jp.co.zaltefen.trans2.ap.model.payment.PaymentSearchCondition)
	 */
	@Override
	protected List<PaymentDetail> getPaymentDetails(PaymentSearchCondition condition) {
		// Returns a new empty list each time; this format is built only from external details.
		return new LinkedList<PaymentDetail>();
	}

	/**
	 * 支払エラー情報を検査する。
	 * @param ctl 支払ヘッダー
	 */
	@Override
	protected void inspect(PaymentControl ctl) {

		String acceptNo = ctl.getAcceptNo();
		List<ExternalPaymentDetail> list = ctl.getExternalPaymentDetails();

		// 明細が無い。
		if (list.isEmpty()) {
			// With no details there is nothing further to check.
			addError(acceptNo, "I00184");
			return;
		}

		boolean hasData = false;

		for (ExternalPaymentDetail dtl : list) {

			// サポートしない支払方法
			Method method = Method.get(dtl.getPaymentMethodCode());
			if (method == null) {
				continue;
			}

			hasData = true;

			// Errors accumulate through addError; one failing detail does not stop the others from
			// being checked.
			check(dtl, acceptNo);
		}

		// サポートする支払方法の明細が無い場合
		if (!hasData) {
			// When every detail has an unsupported method, the same message is used as for an
			// empty list.
			addError(acceptNo, "I00184");
			return;
		}
	}

	/**
	 * 明細チェック
	 * @param dtl
	 * @param acceptNo
	 */
	protected void check(ExternalPaymentDetail dtl, String acceptNo) {
		// 必須チェック
		checkRequire(dtl, acceptNo);
	}

	/**
	 * @param dtl
	 * @param acceptNo
	 */
	protected void checkRequire(ExternalPaymentDetail dtl, String acceptNo) {

		// Country Code
		if (Util.isNullOrEmpty(dtl.getCOU_CODE2())) {
			// Each missing field adds its own error, so one detail can add up to five.
			addError(acceptNo, "I00166", "Country Code");
		}

		// Transaction Amount
		if (Util.isNullOrEmpty(dtl.getPaymentAmount())) {
			addError(acceptNo, "I00166", "TransactionAmount");
		}

		// Beneficiary Customer Name
		if (Util.isNullOrEmpty(dtl.getRecipientName())) {
			addError(acceptNo, "I00166", "C02394");
		}

		// Account No
		if (Util.isNullOrEmpty(dtl.getPaymentBankAccountNumber())) {
			addError(acceptNo, "I00166", "AccountNo");
		}

		// Beneficiary Bank Routing Code
		if (Util.isNullOrEmpty(dtl.getPaymentBankSwiftCode())) {
			addError(acceptNo, "I00166", "BeneficiaryBankRoutingCode");
		}

	}

	/**
	 * フォーマット実行
	 * @param ctl
	 * @return FB file
	 */
	@Override
	protected FileBinary convert(PaymentControl ctl) {

		// Example: company "C01" and accept number "A123" give the file name "C01A123", with no
		// separator or extension.
		FileBinary binary = new FileBinary();

		StringBuilder fileName = new StringBuilder();
		fileName.append(ctl.getCompanyCode());
		fileName.append(ctl.getAcceptNo());
		binary.setFileName(fileName.toString());

		StringBuilder sb = new StringBuilder();
		// Records are appended with no line break between them; each one ends with its own run of
		// '#'.
		for (ExternalPaymentDetail bean : ctl.getExternalPaymentDetails()) {
			if (Method.get(bean.getPaymentMethodCode()) == null) {
				continue;
			}
			makeContentFile(bean, sb);
		}

		// getBytes() encodes with the JVM's default charset, so non-ASCII names in the record are
		// encoded according to the platform.
		binary.setBinary(sb.toString().getBytes());

		return binary;
	}

	/**
	 * フォーマット実行
	 * @param dtl 支払明細
	 * @param sbResult
	 */
	protected void makeContentFile(ExternalPaymentDetail dtl, StringBuilder sbResult) {

		// The capacity of 28 is only an initial size; the list grows to 71 entries.
		List<String> list = new ArrayList<String>(28);

		// ---------- ---------- ----------
		// ファイルは'#'を区切り文字として使用
		// ---------- ---------- ----------

		// 1-1 Header
		list.add("");
		// 1-2
		list.add(dtl.getCOU_CODE2());
		// 1-3 Disbursement Instruction
		list.add(dtl.getPaymentMethodCode());
		// 1-4 File Creation Date
		list.add(DateUtil.toYMDPlainString(dtl.getPaymentDate()));
		// 1-5 Client Code
		list.add("");
		// 1-6 Contract Number
		list.add("");
		// 1-7 Pair Ref Number
		list.add("");
		// 1-8 Transaction Reference Number
		list.add("");
		// 1-9 Currency Code
		list.add(dtl.getCurrencyCode());
		// 1-10 Transaction Amount
		int point = dtl.getDecimalPoint();
		// The amount is formatted to the currency's decimal places, taken from DEC_KETA, which
		// reads as 0 when missing.
		String num = NumberFormatUtil.formatNumber(dtl.getPaymentAmount(), point);
		list.add(num);
		// 1-11 Pay In Account Number
		list.add("");
		// 1-12 Debit Account Number
		list.add(dtl.getDrawBankAccountNumber());

		// 1-13～1-21
		for (int i = 13; i <= 21; i++) {
			list.add("");
		}

		// An unknown or null stored code yields null here, and the else branch below writes a
		// blank for it.
		CommissionDivision div = CommissionDivision.get(dtl.getCommissionDivision());

		// 1-22 Commission Bearer (BKT または受取人が銀行の場合は空白)
		if (dtl.getPaymentMethodCode().equals("BKT") || dtl.getTRI_TYPE_BANK_FLG() == 1) {
			// The method code cannot be null here, because convert passes only details whose code
			// matched a Method constant.
			list.add("");
		} else {
			// Writes the constant name, not the stored code; for example a stored "1" becomes
			// "BEN".
			list.add(div != null ? div.toString() : "");
		}

		// 1-23 Payment Source
		list.add("");
		// 1-24 Receiver Fees Text
		list.add("");
		// 1-25 BIC Channel Code
		list.add("");
		// 1-26 Schedule Number of Channels
		list.add("");
		// 1-27 PMR Code
		list.add("C");
		// 1-28 Sequential Number
		list.add("N");

		// 1-29～1-36
		for (int i = 29; i <= 36; i++) {
			list.add("");
		}

		// 1-37
		list.add(dtl.getCBK_IRAI_NAME_E());
		// 1-38
		list.add("");
		// 1-39
		list.add("");
		// 1-40
		list.add("");
		// 1-41
		list.add("");

		// 1-42
		if (new Integer(1).equals(dtl.getTRI_TYPE_BANK_FLG())) {
			list.add("A Bank");
		} else {
			list.add("Not a Bank");
		}

		// 1-43 Beneficiary Bank First Line
		list.add("/ACCT/");
		// 1-44 Beneficiary Bank second Line
		list.add(dtl.getPaymentBankAccountNumber());
		// 1-45 Beneficiary Bank Third Line
		list.add(dtl.getRecipientName());
		// 1-46
		list.add("");
		// 1-47
		list.add("");
		// 1-48
		list.add("");
		// 1-49
		list.add("");
		// 1-50 BIC Number Identifier
		list.add("IS");
		// 1-51 Beneficiary BIC Code
		list.add(dtl.getPaymentBankSwiftCode());
		// 1-52
		list.add("");
		// 1-53
		list.add("");
		// 1-54
		list.add(dtl.getPaymentBankCountryCode());
		// 1-55
		list.add(dtl.getPaymentBankName());
		// 1-56
		list.add(dtl.getPaymentBankBranchEnName());
		// 1-57
		list.add(dtl.getPaymentBankAddress());
		// 1-58
		list.add("");
		// 1-59
		list.add("");
		// 1-60
		list.add(dtl.getIntermediaryBankSwiftCode() != null ? dtl.getIntermediaryBankSwiftCode() : "");
		// 1-61
		list.add(dtl.getIntermediaryBankName() != null ? dtl.getIntermediaryBankName() : "");
		// 1-62
		list.add(dtl.getIntermediaryBankAddress() != null ? dtl.getIntermediaryBankAddress() : "");
		// 1-63
		list.add("");
		// 1-64
		list.add("");
		// 1-65
		list.add("");
		// 1-66
		list.add("");
		// 1-67
		list.add("");
		// 1-68
		list.add("");
		// 1-69
		list.add("");
		// 1-70
		list.add("");
		// 1-71
		list.add("");

		// 区切り文字
		String chrItem = "#";

		// Every field, blanks included, is followed by '#', so the 71 entries give exactly 71
		// separators. A null field is written as an empty field.
		for (String item : list) {
			sbResult.append(new StringBuilder(item != null ? item : "").append(chrItem).toString());
		}

		// 1-72～1-75
		if (dtl.getTRI_TYPE_BANK_FLG() == 1) {
			// Bank recipients get four empty slots. Other recipients get seiNo, which already
			// holds four '#'-terminated slots, so either path adds exactly four separators for
			// positions 72 to 75.
			for (int i = 72; i <= 75; i++) {
				sbResult.append(chrItem);
			}
		} else {
			sbResult.append(dtl.getSeiNo());
		}

		// 1-76 End of Record
		for (int i = 76; i <= 150; i++) {
			// 75 more separators cover positions 76 to 150, which brings every record to 150
			// separators.
			sbResult.append(chrItem);
		}

	}
}
