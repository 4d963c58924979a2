/*
 * Builds a bank transfer file of double-quoted, comma-separated lines from summed accounts-payable
 * transfer rows for one accept number. getExternalDetails runs one grouped query and turns each
 * row into an ExternalPaymentDetail through mappingExternalDetail. inspect checks the details held
 * by a PaymentControl and records each problem through addError. convert writes one 41-column line
 * per detail, followed by one 5-column line per matching invoice, and filter blanks the columns a
 * payment method does not use. The get helpers derive single column values, and an EBRelation
 * lookup can override the written method and transaction codes.
 */
package jp.co.zaltefen.trans2.ap.model.payment.fb;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.SystemUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.payment.ExternalPaymentDetail;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentControl;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentDetail;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentSearchCondition;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.file.FileBinary;

/**
 * IRTMS-PIF作成機能
 */
public class IrtmsPifCreator extends FBFileCreator {

	/** 支払方法 */
	protected enum Method {
		/**
		 * Four payment method codes. inspect, filter and getTransactionCode each branch on CI, GI
		 * and RM, so SL reaches only their default branches: it gets no method-specific required
		 * checks and no column blanking.
		 */
		CI, GI, SL, RM;

		/**
		 * 一致するenumオブジェクトを返す
		 * 
		 * @param code コード
		 * @return enumオブジェクト
		 */
		public static Method get(String code) {
			// Compares against the constant name, so the lookup is case-sensitive: "RM" returns RM
			// but "rm" returns null.
			for (Method em : Method.values()) {
				if (em.toString().equals(code)) {
					return em;
				}
			}
			// Returned for any unmatched code, and also for a null code, because equals(null) is
			// false.
			return null;
		}
	}

	/** 手数料区分 */
	protected enum Commission {
		/**
		 * Each constant carries the code stored in the commission-division column, but convert
		 * writes the constant name, not this code.
		 */
		SHA("0"), BEN("1"), OUR("2");

		/** コード */
		public String value;

		/**
		 * @param value コード
		 */
		Commission(String value) {
			this.value = value;
		}

		/**
		 * 一致するenumオブジェクトを返す
		 * 
		 * @param code コード
		 * @return enumオブジェクト
		 */
		public static Commission get(String code) {
			for (Commission em : Commission.values()) {
				// Matches on the stored code, not the name: "1" returns BEN while "BEN" returns
				// null.
				if (em.value.equals(code)) {
					return em;
				}
			}
			return null;
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.model.payment.fb.FBFileCreator#getExternalDetails(jp.co.zaltefen.trans2.ap.model.payment.PaymentSearchCondition)
	 */
	@Override
	protected List<ExternalPaymentDetail> getExternalDetails(PaymentSearchCondition condition) throws TException {

		List<ExternalPaymentDetail> dtlList = new LinkedList<ExternalPaymentDetail>();

		// The connection is taken before the try so that the finally block can close it on success
		// and when an SQLException is thrown.
		Connection conn = DBUtil.getConnection();

		try {

			// SQLCreator用意
			SQLCreator sql = new SQLCreator();

			// Every join is a left outer join, so a transfer row with no matching master row still
			// appears, with nulls in that master's columns.
			sql.add("SELECT");
			sql.add("  hfr.KAI_CODE            KAI_CODE,");
			sql.add("  hfr.HFR_HOH_CODE        HFR_HOH_CODE,");
			sql.add("  hfr.HFR_FURI_DATE       HFR_FURI_DATE,");
			sql.add("  cbk.CBK_YKN_NO          CBK_YKN_NO,");
			sql.add("  hfr.HFR_CUR_CODE        HFR_CUR_CODE,");
			sql.add("  cur.DEC_KETA            DEC_KETA,");
			// Amounts are summed, and every other selected column is in GROUP BY, so rows of one
			// accept number that agree on all of them become one detail line.
			sql.add("  SUM(hfr.HFR_FURI_KIN)   HFR_FURI_KIN,");
			sql.add("  sj.YKN_KANA             YKN_KANA,");
			sql.add("  ucou.COU_NAME           UKE_COU_NAME,");
			sql.add("  sj.UKE_ADR              UKE_ADR,");
			sql.add("  sj.BNK_CODE             SIHA_BNK_CODE,");
			sql.add("  sj.GS_BNK_NAME          SIHA_BNK_NAME,");
			sql.add("  sj.BNK_STN_CODE         SIHA_BNK_STN_CODE,");
			sql.add("  sj.GS_STN_NAME          SIHA_STN_NAME,");
			sql.add("  sj.YKN_NAME             SIHA_BNK_ADR,");
			sql.add("  scou.COU_NAME           SIHA_COU_NAME,");
			sql.add("  sj.GS_BNK_SWIFT_CODE    SIHA_BNK_SWIFT_CODE,");
			sql.add("  sj.YKN_NO               SIHA_YKN_NO,");
			sql.add("  sj.KEIYU_BNK_NAME       KEIYU_BNK_NAME,");
			sql.add("  sj.KEIYU_STN_NAME       KEIYU_STN_NAME,");
			sql.add("  sj.KEIYU_BNK_ADR        KEIYU_BNK_ADR,");
			sql.add("  kcou.COU_NAME           KEIYU_COU_NAME,");
			sql.add("  sj.KEIYU_BNK_SWIFT_CODE KEIYU_BNK_SWIFT_CODE,");
			sql.add("  hfr.HFR_G_MSG           HFR_G_MSG,");
			sql.add("  hfr.HFR_G_TRI_NO        HFR_G_TRI_NO,");
			sql.add("  sj.BNK_CHG_KBN          FURI_TESU_KBN,");
			sql.add("  hfr.HFR_SIHA_CODE       HFR_SIHA_CODE,");
			sql.add("  hfr.HFR_TJK_CODE        HFR_TJK_CODE");
			sql.add("FROM");
			sql.add("  AP_HFR_DAT hfr");
			sql.add("  LEFT OUTER JOIN CUR_MST cur");
			sql.add("    ON hfr.KAI_CODE = cur.KAI_CODE");
			sql.add("   AND hfr.HFR_CUR_CODE = cur.CUR_CODE");
			sql.add("  LEFT OUTER JOIN TRI_SJ_MST sj");
			sql.add("    ON hfr.KAI_CODE = sj.KAI_CODE");
			sql.add("   AND hfr.HFR_SIHA_CODE = sj.TRI_CODE");
			sql.add("   AND hfr.HFR_TJK_CODE = sj.TJK_CODE");
			sql.add("  LEFT OUTER JOIN COUNTRY_MST ucou");
			sql.add("    ON sj.COU_CODE = ucou.COU_CODE");
			sql.add("  LEFT OUTER JOIN COUNTRY_MST scou");
			sql.add("    ON sj.GS_BNK_COU_CODE = scou.COU_CODE");
			sql.add("  LEFT OUTER JOIN COUNTRY_MST kcou");
			sql.add("    ON sj.KEIYU_BNK_COU_CODE = kcou.COU_CODE");
			sql.add("  LEFT OUTER JOIN BNK_MST sbnk");
			sql.add("    ON sj.BNK_CODE = sbnk.BNK_CODE");
			sql.add("   AND sj.BNK_STN_CODE = sbnk.BNK_STN_CODE");
			sql.add("  LEFT OUTER JOIN AP_CBK_MST cbk");
			sql.add("    ON hfr.KAI_CODE = cbk.KAI_CODE");
			sql.add("   AND hfr.HFR_CBK_CODE = cbk.CBK_CBK_CODE");
			sql.add("  LEFT OUTER JOIN AP_HOH_MST hoh");
			sql.add("    ON hfr.KAI_CODE = hoh.KAI_CODE");
			sql.add("   AND hfr.HFR_HOH_CODE = hoh.HOH_HOH_CODE");
			// Each filter fragment is passed to SQLCreator together with the value taken from the
			// search condition, instead of concatenating the value into the text.
			sql.add("WHERE hfr.KAI_CODE = ?", condition.getCompanyCode());
			sql.add("  AND hfr.HFR_UTK_NO = ?", condition.getAcceptNo());
			sql.add("  AND hfr.HFR_FURI_DATE = ?", condition.getPaymentDate());
			// hoh is joined only for this filter. A NULL HOH_NAI_CODE is never IN the list, so
			// rows whose method has no AP_HOH_MST row are dropped despite the outer join.
			sql.add("  AND hoh.HOH_NAI_CODE IN ?", condition.getPaymentKindStringList());
			sql.add("  AND hfr.HFR_SIHA_KBN = ?", condition.getPaymentDataType().value);
			sql.add("GROUP BY");
			sql.add("  hfr.KAI_CODE,");
			sql.add("  hfr.HFR_HOH_CODE,");
			sql.add("  hfr.HFR_FURI_DATE,");
			sql.add("  cbk.CBK_YKN_NO,");
			sql.add("  hfr.HFR_CUR_CODE,");
			sql.add("  cur.DEC_KETA,");
			sql.add("  sj.YKN_KANA,");
			sql.add("  ucou.COU_NAME,");
			sql.add("  sj.UKE_ADR,");
			sql.add("  sj.BNK_CODE,");
			sql.add("  sj.GS_BNK_NAME,");
			sql.add("  sj.BNK_STN_CODE,");
			sql.add("  sj.GS_STN_NAME,");
			sql.add("  sj.YKN_NAME,");
			sql.add("  scou.COU_NAME,");
			sql.add("  sj.GS_BNK_SWIFT_CODE,");
			sql.add("  sj.YKN_NO,");
			sql.add("  sj.KEIYU_BNK_NAME,");
			sql.add("  sj.KEIYU_STN_NAME,");
			sql.add("  sj.KEIYU_BNK_ADR,");
			sql.add("  kcou.COU_NAME,");
			sql.add("  sj.KEIYU_BNK_SWIFT_CODE,");
			sql.add("  hfr.HFR_G_MSG,");
			sql.add("  hfr.HFR_G_TRI_NO,");
			sql.add("  sj.BNK_CHG_KBN,");
			sql.add("  hfr.HFR_SIHA_CODE,");
			sql.add("  hfr.HFR_TJK_CODE");
			// This order decides the order in which details are added to the list, and therefore
			// the order in which the result list is built.
			sql.add("ORDER BY");
			sql.add("  hfr.KAI_CODE,");
			sql.add("  hfr.HFR_HOH_CODE,");
			sql.add("  hfr.HFR_FURI_DATE,");
			sql.add("  cbk.CBK_YKN_NO,");
			sql.add("  hfr.HFR_CUR_CODE");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// One ExternalPaymentDetail is added per grouped row; if no rows match, an empty list
			// is returned.
			while (rs.next()) {
				dtlList.add(mappingExternalDetail(rs));
			}

			// The result set and statement are closed here before returning, while the connection
			// is left to the finally block.
			DBUtil.close(rs);
			DBUtil.close(statement);

			return dtlList;

		} catch (SQLException ex) {
			// SQLException is wrapped in TException to match the declared throws clause.
			throw new TException(ex);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.model.payment.fb.FBFileCreator#mappingExternalDetail(java.sql.ResultSet)
	 */
	@Override
	protected ExternalPaymentDetail mappingExternalDetail(ResultSet rs) throws SQLException {
		// Columns are read by the aliases given in the SELECT list, so renaming an alias there
		// requires the same change here.
		ExternalPaymentDetail entity = createExternalPaymentDetail();
		entity.setCompanyCode(rs.getString("KAI_CODE"));
		entity.setPaymentMethodCode(rs.getString("HFR_HOH_CODE"));
		entity.setPaymentDate(rs.getDate("HFR_FURI_DATE"));
		entity.setDrawBankAccountNumber(rs.getString("CBK_YKN_NO"));
		entity.setCurrencyCode(rs.getString("HFR_CUR_CODE"));
		// getInt returns 0 for SQL NULL, so a currency without a CUR_MST row is formatted with 0
		// decimal places.
		entity.setDecimalPoint(rs.getInt("DEC_KETA"));
		entity.setPaymentAmount(rs.getBigDecimal("HFR_FURI_KIN"));
		entity.setRecipientName(rs.getString("YKN_KANA"));
		entity.setRecipientCountryName(rs.getString("UKE_COU_NAME"));
		entity.setRecipientAddress(rs.getString("UKE_ADR"));
		entity.setPaymentBankCode(rs.getString("SIHA_BNK_CODE"));
		entity.setPaymentBankName(rs.getString("SIHA_BNK_NAME"));
		entity.setPaymentBankBranchCode(rs.getString("SIHA_BNK_STN_CODE"));
		entity.setPaymentBankBranchEnName(rs.getString("SIHA_STN_NAME"));
		entity.setPaymentBankAddress(rs.getString("SIHA_BNK_ADR"));
		entity.setPaymentBankCountryName(rs.getString("SIHA_COU_NAME"));
		entity.setPaymentBankSwiftCode(rs.getString("SIHA_BNK_SWIFT_CODE"));
		entity.setPaymentBankAccountNumber(rs.getString("SIHA_YKN_NO"));
		entity.setIntermediaryBankName(rs.getString("KEIYU_BNK_NAME"));
		entity.setIntermediaryBankBranchName(rs.getString("KEIYU_STN_NAME"));
		entity.setIntermediaryBankAddress(rs.getString("KEIYU_BNK_ADR"));
		entity.setIntermediaryBankCountryName(rs.getString("KEIYU_COU_NAME"));
		entity.setIntermediaryBankSwiftCode(rs.getString("KEIYU_BNK_SWIFT_CODE"));
		entity.setMessage(rs.getString("HFR_G_MSG"));
		// HFR_G_TRI_NO ends up in column 36 of the pattern A line.
		entity.setCusotmerCode(rs.getString("HFR_G_TRI_NO"));
		// The raw BNK_CHG_KBN code is kept; Commission.get maps it when the file is written.
		entity.setCommissionDivision(rs.getString("FURI_TESU_KBN"));
		entity.setPaymentCustomerCode(rs.getString("HFR_SIHA_CODE"));
		entity.setPaymentTermsCode(rs.getString("HFR_TJK_CODE"));
		return entity;
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.model.payment.fb.FBFileCreator#inspect(jp.co.zaltefen.trans2.ap.model.payment.PaymentControl)
	 */
	@Override
	protected void inspect(PaymentControl ctl) {

		// All errors for this control are recorded under its accept number. Checks keep going
		// after a failure, so one detail can add several errors.
		String acceptNo = ctl.getAcceptNo();
		List<ExternalPaymentDetail> list = ctl.getExternalPaymentDetails();

		// With no details, only this error is recorded and the invoice-number check below is
		// skipped as well.
		if (list.isEmpty()) {
			addError(acceptNo, "I00184");
			return;
		}

		// 詳細情報
		for (ExternalPaymentDetail dtl : list) {

			// An unknown method code records one error and skips every remaining check for that
			// detail, since the method-specific rules cannot be chosen.
			Method method = Method.get(dtl.getPaymentMethodCode());
			if (method == null) {
				addError(acceptNo, "I00268", "C00864", dtl.getPaymentMethodCode());
				continue;
			}

			// 必須(共通)
			if (Util.isNullOrEmpty(dtl.getDrawBankAccountNumber())) {
				addError(acceptNo, "I00166", "C00475");
			}
			// DecimalUtil.isNullOrZero treats a zero sum the same as a missing amount.
			if (DecimalUtil.isNullOrZero(dtl.getPaymentAmount())) {
				addError(acceptNo, "I00166", "C10245");
			}
			if (Util.isNullOrEmpty(dtl.getRecipientName())) {
				addError(acceptNo, "I00166", "C10360");
			}

			// 必須(支払方法)
			switch (method) {
				// CI additionally needs currency and recipient address.
				case CI:
					if (Util.isNullOrEmpty(dtl.getCurrencyCode())) {
						addError(acceptNo, "I00166", "C00665");
					}
					if (Util.isNullOrEmpty(dtl.getRecipientAddress())) {
						addError(acceptNo, "I00166", "C00805");
					}
					break;
				// GI additionally needs payment date, bank code and branch code.
				case GI:
					if (dtl.getPaymentDate() == null) {
						addError(acceptNo, "I00166", "C10365");
					}
					if (Util.isNullOrEmpty(dtl.getPaymentBankCode())) {
						addError(acceptNo, "I00166", "C00779");
					}
					if (Util.isNullOrEmpty(dtl.getPaymentBankBranchCode())) {
						addError(acceptNo, "I00166", "C00780");
					}
					break;
				// RM additionally needs payment date, currency, payee account number, bank name
				// and bank country.
				case RM:
					if (dtl.getPaymentDate() == null) {
						addError(acceptNo, "I00166", "C10365");
					}
					if (Util.isNullOrEmpty(dtl.getCurrencyCode())) {
						addError(acceptNo, "I00166", "C00665");
					}
					if (Util.isNullOrEmpty(dtl.getPaymentBankAccountNumber())) {
						addError(acceptNo, "I00166", "C00857");
					}
					if (Util.isNullOrEmpty(dtl.getPaymentBankName())) {
						addError(acceptNo, "I00166", "C00795");
					}
					if (Util.isNullOrEmpty(dtl.getPaymentBankCountryName())) {
						addError(acceptNo, "I00166", "C11397");
					}
					break;
				// SL lands here and has only the common checks.
				default:
					break;
			}

			// 桁数チェック(共通)
			if (StringUtil.isOver(dtl.getDrawBankAccountNumber(), 8)) {
				addError(acceptNo, "I00381", "C00475");
			}
			// The amount is measured in the form that is written, with commas already stripped by
			// getPaymentAmount, so any decimal separator and fraction digits count toward the 15.
			if (StringUtil.isOver(getPaymentAmount(dtl), 15)) {
				addError(acceptNo, "I00381", "C10245");
			}
			if (StringUtil.isOver(dtl.getRecipientCountryName(), 34)) {
				addError(acceptNo, "I00381", "C11395");
			}
			if (StringUtil.isOver(dtl.getPaymentBankAccountNumber(), 34)) {
				addError(acceptNo, "I00381", "C00857");
			}
			if (StringUtil.isOver(dtl.getPaymentBankName(), 35)) {
				addError(acceptNo, "I00381", "C00795");
			}
			if (StringUtil.isOver(dtl.getPaymentBankCode(), 4)) {
				addError(acceptNo, "I00381", "C00779");
			}
			if (StringUtil.isOver(dtl.getPaymentBankBranchEnName(), 35)) {
				addError(acceptNo, "I00381", "C00796");
			}
			if (StringUtil.isOver(dtl.getPaymentBankBranchCode(), 3)) {
				addError(acceptNo, "I00381", "C00780");
			}
			if (StringUtil.isOver(dtl.getPaymentBankCountryName(), 35)) {
				addError(acceptNo, "I00381", "C11415");
			}
			if (StringUtil.isOver(dtl.getIntermediaryBankName(), 35)) {
				addError(acceptNo, "I00381", "C00950");
			}
			if (StringUtil.isOver(dtl.getIntermediaryBankBranchName(), 35)) {
				addError(acceptNo, "I00381", "C00951");
			}
			if (StringUtil.isOver(dtl.getIntermediaryBankCountryName(), 35)) {
				addError(acceptNo, "I00381", "C11398");
			}
			if (StringUtil.isOver(dtl.getMessage(), 70)) {
				addError(acceptNo, "I00381", "C11399");
			}

			// 半角チェック
			if (StringUtil.containsFullSize(dtl.getRecipientName())) {
				addError(acceptNo, "I00382", "C10360");
			}
			if (StringUtil.containsFullSize(dtl.getRecipientAddress())) {
				addError(acceptNo, "I00382", "C00805");
			}
			if (StringUtil.containsFullSize(dtl.getRecipientCountryName())) {
				addError(acceptNo, "I00382", "C11395");
			}
			if (StringUtil.containsFullSize(dtl.getPaymentBankName())) {
				addError(acceptNo, "I00382", "C00795");
			}
			if (StringUtil.containsFullSize(dtl.getPaymentBankBranchEnName())) {
				addError(acceptNo, "I00382", "C00796");
			}
			if (StringUtil.containsFullSize(dtl.getPaymentBankAddress())) {
				addError(acceptNo, "I00382", "C00797");
			}
			if (StringUtil.containsFullSize(dtl.getPaymentBankCountryName())) {
				addError(acceptNo, "I00382", "C11415");
			}
			if (StringUtil.containsFullSize(dtl.getIntermediaryBankName())) {
				addError(acceptNo, "I00382", "C00950");
			}
			if (StringUtil.containsFullSize(dtl.getIntermediaryBankBranchName())) {
				addError(acceptNo, "I00382", "C00951");
			}
			if (StringUtil.containsFullSize(dtl.getIntermediaryBankCountryName())) {
				addError(acceptNo, "I00382", "C11398");
			}
			if (StringUtil.containsFullSize(dtl.getIntermediaryBankAddress())) {
				addError(acceptNo, "I00382", "C00804");
			}
			if (StringUtil.containsFullSize(dtl.getMessage())) {
				addError(acceptNo, "I00382", "C11399");
			}
		}

		// 明細情報
		for (PaymentDetail paydtl : ctl.getPaymentDetails()) {
			// Every PaymentDetail of the control is checked here, not only those that
			// getInvoiceList later matches to a detail.
			if (StringUtil.containsFullSize(paydtl.getInvoiceNo())) {
				addError(acceptNo, "I00382", "C03603");
			}
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.model.payment.fb.FBFileCreator#convert(jp.co.zaltefen.trans2.ap.model.payment.PaymentControl)
	 */
	@Override
	protected FileBinary convert(PaymentControl ctl) {

		// The file name is built by plain concatenation with no separators, and only the kana name
		// is passed through Util.avoidNull.
		FileBinary binary = new FileBinary();

		// ファイル名
		StringBuilder fileName = new StringBuilder();
		fileName.append(Util.avoidNull(ctl.getDrawBankKanaName())); // 支払元銀行検索カナ
		fileName.append(ctl.getCompanyCode()); // 会社コード
		fileName.append(ctl.getDrawBankAccountCode()); // 支払銀行CD
		fileName.append(ctl.getAcceptNo()); // 受付番号
		binary.setFileName(fileName.toString());

		// 内容
		String str = "";

		// 詳細情報
		for (ExternalPaymentDetail dtl : ctl.getExternalPaymentDetails()) {

			// A separator goes before each detail except the first, so the content has no trailing
			// line separator.
			if (str.length() != 0) {
				str += SystemUtil.LINE_SEP;
			}

			// パターンA (41ｺﾗﾑ)
			{
				// Positions 0 to 40 are fixed, and filter addresses them by index, so inserting or
				// moving a column also shifts every index used in filter.
				List<String> list = new ArrayList<String>(41);
				list.add(StringUtil.addDQuo("")); // status
				list.add(StringUtil.addDQuo(getPaymentMethodCode(dtl))); // 支払方法
				list.add(StringUtil.addDQuo(getTransactionCode(dtl))); // 取引コード
				// "T" marks this as the summary line; invoice lines below use "A".
				list.add(StringUtil.addDQuo("T")); // 明細No(T固定)
				list.add(StringUtil.addDQuo(DateUtil.toYMDPlainString(dtl.getPaymentDate()))); // 支払日
				list.add(StringUtil.addDQuo(dtl.getDrawBankAccountNumber())); // 支払元口座番号
				list.add(StringUtil.addDQuo(dtl.getCurrencyCode())); // 通貨
				list.add(StringUtil.addDQuo(getPaymentAmount(dtl))); // 支払金額
				// The recipient name is split over two columns: its first 35 bytes here, and the
				// second 35-byte paragraph in the next column.
				list.add(StringUtil.addDQuo(getRecipientName(dtl))); // 受取人氏名１
				list.add(StringUtil.addDQuo(getRecipientName2(dtl))); // 受取人氏名２
				list.add(StringUtil.addDQuo("")); // 受取人氏名３
				list.add(StringUtil.addDQuo("")); // 受取人氏名４
				// The address is split at 35 bytes into two columns, with everything after the
				// first 35 going to the second.
				list.add(StringUtil.addDQuo(StringUtil.leftBX(dtl.getRecipientAddress(), 35))); // 受取人住所１
				list.add(StringUtil.addDQuo(StringUtil.afterBX(dtl.getRecipientAddress(), 35))); // 受取人住所２
				list.add(StringUtil.addDQuo("")); // 受取人住所３
				list.add(StringUtil.addDQuo(dtl.getRecipientCountryName())); // 受取人国名
				list.add(StringUtil.addDQuo(dtl.getPaymentBankAccountNumber())); // 支払先銀行口座番号
				list.add(StringUtil.addDQuo(dtl.getPaymentBankName())); // 支払先銀行名
				list.add(StringUtil.addDQuo(dtl.getPaymentBankCode())); // 支払先銀行コード
				list.add(StringUtil.addDQuo(dtl.getPaymentBankBranchEnName())); // 支払先銀行支店名
				list.add(StringUtil.addDQuo(dtl.getPaymentBankBranchCode())); // 支払先銀行支店コード
				// The payee bank address uses cutBX for bytes 35 to 70, so this address is cut at
				// 70 while the recipient and intermediary addresses keep the whole remainder.
				list.add(StringUtil.addDQuo(StringUtil.leftBX(dtl.getPaymentBankAddress(), 35))); // 支払先銀行住所１
				list.add(StringUtil.addDQuo(StringUtil.cutBX(dtl.getPaymentBankAddress(), 35, 70))); // 支払先銀行住所２
				list.add(StringUtil.addDQuo("")); // 支払先銀行住所３
				list.add(StringUtil.addDQuo(dtl.getPaymentBankCountryName())); // 支払先銀行国名
				list.add(StringUtil.addDQuo(dtl.getPaymentBankSwiftCode())); // 支払銀行BIC(SWIFT)CODE
				list.add(StringUtil.addDQuo(dtl.getIntermediaryBankName())); // 中継銀行名
				list.add(StringUtil.addDQuo(dtl.getIntermediaryBankBranchName())); // 中継銀行支店名
				list.add(StringUtil.addDQuo(StringUtil.leftBX(dtl.getIntermediaryBankAddress(), 35))); // 中継銀行住所１
				list.add(StringUtil.addDQuo(StringUtil.afterBX(dtl.getIntermediaryBankAddress(), 35))); // 中継銀行住所２
				list.add(StringUtil.addDQuo("")); // 中継銀行住所３
				list.add(StringUtil.addDQuo(dtl.getIntermediaryBankCountryName())); // 中継銀行国名
				list.add(StringUtil.addDQuo(dtl.getIntermediaryBankSwiftCode())); // 中継銀行BICCODE
				// Left empty for RM with BEN; see getDrawBankAccountNumber.
				list.add(StringUtil.addDQuo(getDrawBankAccountNumber(dtl))); // ○ 受益者口座番号
				list.add(StringUtil.addDQuo("")); // ユーザー参照(社内管理用参照)
				list.add(StringUtil.addDQuo(dtl.getMessage())); // メッセージ
				list.add(StringUtil.addDQuo(dtl.getCusotmerCode())); // ○ カスタマーコード
				// The stored code is written as the constant name, for example "2" becomes "OUR";
				// an unknown code gives an empty column.
				list.add(StringUtil.addDQuo(Commission.get(dtl.getCommissionDivision()) == null ? "" : Commission.get(dtl.getCommissionDivision()).toString())); // 手数料負担
				list.add(StringUtil.addDQuo("")); // ユーザー参照(撤回要求や返金などの場合に必要な追加情報)
				list.add(StringUtil.addDQuo("B")); // パターン(明細形式指定Aのみ)
				list.add(StringUtil.addDQuo("")); // ダミー

				// Blanking runs after every column is filled. For RM, for example, indexes 18 and
				// 20 (bank and branch codes) and 39 (the "B" pattern flag) end up empty.
				filter(Method.get(dtl.getPaymentMethodCode()), list);

				// The quoted values are joined into one comma-separated line.
				str += StringUtil.toCommaString(list);
			}

			// パターンB (5ｺﾗﾑ)
			for (String invoice : getInvoiceList(ctl, dtl)) {

				// Unlike the detail lines, each invoice line always needs a separator first,
				// because a detail line always comes before it.
				str += SystemUtil.LINE_SEP;

				List<String> list = new ArrayList<String>(5);
				list.add(StringUtil.addDQuo("")); // status
				list.add(StringUtil.addDQuo(getPaymentMethodCode(dtl))); // 支払方法
				list.add(StringUtil.addDQuo(getTransactionCode(dtl))); // 取引コード
				list.add(StringUtil.addDQuo("A")); // 明細No(A固定)
				// The message is "INV No." followed by the invoice number, cut to 80 bytes.
				list.add(StringUtil.addDQuo(StringUtil.leftBX("INV No." + invoice, 80))); // メッセージ
				str += StringUtil.toCommaString(list);
			}
		}

		// getBytes() with no argument encodes using the JVM's default charset.
		binary.setBinary(str.getBytes());

		return binary;
	}

	/**
	 * 支払方法に応じて不要な項目を空文字で埋める
	 * 
	 * @param method 支払方法
	 * @param list カラムリスト
	 */
	protected void filter(Method method, List<String> list) {

		// CI clears the payee account, bank name, code, branch and address (16 to 22), bank
		// country, SWIFT and all intermediary fields (24 to 29, 31, 32), plus message (35) and
		// commission (37). The beneficiary account, customer code and pattern flag are kept.
		switch (method) {
			case CI:
				list.set(16, StringUtil.addDQuo(""));
				list.set(17, StringUtil.addDQuo(""));
				list.set(18, StringUtil.addDQuo(""));
				list.set(19, StringUtil.addDQuo(""));
				list.set(20, StringUtil.addDQuo(""));
				list.set(21, StringUtil.addDQuo(""));
				list.set(22, StringUtil.addDQuo(""));
				list.set(24, StringUtil.addDQuo(""));
				list.set(25, StringUtil.addDQuo(""));
				list.set(26, StringUtil.addDQuo(""));
				list.set(27, StringUtil.addDQuo(""));
				list.set(28, StringUtil.addDQuo(""));
				list.set(29, StringUtil.addDQuo(""));
				list.set(31, StringUtil.addDQuo(""));
				list.set(32, StringUtil.addDQuo(""));
				list.set(35, StringUtil.addDQuo(""));
				list.set(37, StringUtil.addDQuo(""));
				break;

			// GI clears recipient address and country, bank name, branch name, addresses and
			// country, intermediary name, branch and addresses and country, beneficiary account,
			// message, commission and pattern flag. It keeps the payee account, bank and branch
			// codes and both SWIFT codes.
			case GI:
				list.set(12, StringUtil.addDQuo(""));
				list.set(13, StringUtil.addDQuo(""));
				list.set(15, StringUtil.addDQuo(""));
				list.set(17, StringUtil.addDQuo(""));
				list.set(19, StringUtil.addDQuo(""));
				list.set(21, StringUtil.addDQuo(""));
				list.set(22, StringUtil.addDQuo(""));
				list.set(24, StringUtil.addDQuo(""));
				list.set(26, StringUtil.addDQuo(""));
				list.set(27, StringUtil.addDQuo(""));
				list.set(28, StringUtil.addDQuo(""));
				list.set(29, StringUtil.addDQuo(""));
				list.set(31, StringUtil.addDQuo(""));
				list.set(33, StringUtil.addDQuo(""));
				list.set(35, StringUtil.addDQuo(""));
				list.set(37, StringUtil.addDQuo(""));
				list.set(39, StringUtil.addDQuo(""));
				break;

			// RM clears only the bank code, branch code and pattern flag.
			case RM:
				list.set(18, StringUtil.addDQuo(""));
				list.set(20, StringUtil.addDQuo(""));
				list.set(39, StringUtil.addDQuo(""));
				break;

			// SL keeps all 41 columns as filled.
			default:
				break;
		}
	}

	/**
	 * 明細(支払方法)から支払方法コードを取得する
	 * 
	 * @param dtl 明細
	 * @return 支払方法コード
	 */
	protected String getPaymentMethodCode(ExternalPaymentDetail dtl) {

		// 会社・支払方法に対応するEBRelationを取得
		EBRelation bean = getEBRelation(dtl.getCompanyCode(), dtl.getPaymentMethodCode());
		// A relation found for this company and method supplies the code written in column 1;
		// otherwise the internal method code is written as it is.
		if (bean != null) {
			return bean.getTypeCode();
		}

		return dtl.getPaymentMethodCode();
	}

	/**
	 * 明細(支払方法・通貨)から取引コードを取得する
	 * 
	 * @param dtl 明細
	 * @return 取引コード
	 */
	protected String getTransactionCode(ExternalPaymentDetail dtl) {

		// 会社・支払方法に対応するEBRelationを取得
		EBRelation bean = getEBRelation(dtl.getCompanyCode(), dtl.getPaymentMethodCode());
		// A found relation's first column is the transaction code and wins over the built-in rules
		// below.
		if (bean != null) {
			return bean.getColumn1();
		}

		// Without a relation, the code comes from the method: GI gives "OTHR", RM depends on
		// currency, and CI and SL leave it empty.
		Method method = Method.get(dtl.getPaymentMethodCode());
		String code = "";
		switch (method) {
			case GI:
				code = "OTHR";
				break;
			case RM:
				// For example, RM in SGD gives "DT", and RM in USD gives "FR".
				code = "SGD".equals(dtl.getCurrencyCode()) ? "DT" : "FR";
				break;
			default:
				break;
		}
		return code;
	}

	/**
	 * 支払金額(カンマなし)
	 * 
	 * @param dtl 明細
	 * @return 支払金額
	 */
	protected String getPaymentAmount(ExternalPaymentDetail dtl) {

		BigDecimal amount = dtl.getPaymentAmount();
		// The decimal places come from the currency master via DEC_KETA, and they are 0 when that
		// join found no row.
		int point = dtl.getDecimalPoint();

		String num = NumberFormatUtil.formatNumber(amount, point);
		// Any commas the formatter inserts are removed, so a formatted "1,000,000" is written as
		// "1000000".
		return num.replaceAll(",", "");
	}

	/**
	 * 受取人氏名１
	 * 
	 * @param dtl 明細
	 * @return 受取人氏名１
	 */
	protected String getRecipientName(ExternalPaymentDetail dtl) {

		// The same full name also feeds getRecipientName2, which takes the next 35-byte part of
		// it.
		String name = dtl.getRecipientName();

		// 35byte以降を切り捨てる
		name = StringUtil.leftBX(name, 35);

		return name;
	}

	/**
	 * 受取人氏名２
	 * 
	 * @param dtl 明細
	 * @return 受取人氏名２
	 */
	protected String getRecipientName2(ExternalPaymentDetail dtl) {

		// 35byteの段落に分ける
		// ２行目に入れる
		List<String> names = StringUtil.getParagraphString(dtl.getRecipientName(), 35, 2);

		// 35byte以降を切り捨てる
		return StringUtil.leftBX(names.get(1), 35);
	}

	/**
	 * 受益者口座番号
	 * 
	 * @param dtl 明細
	 * @return 受益者口座番号
	 */
	protected String getDrawBankAccountNumber(ExternalPaymentDetail dtl) {

		// Both values are looked up from the raw codes; an unmatched code gives null, which
		// matches neither RM nor BEN.
		Method method = Method.get(dtl.getPaymentMethodCode());
		Commission div = Commission.get(dtl.getCommissionDivision());

		// RMかつBENの場合は出力しない
		if (method == Method.RM && div == Commission.BEN) {
			// Only the RM method with BEN commission blanks this column; every other combination
			// writes the draw account number.
			return "";
		}

		// Otherwise the draw account is written unchanged; inspect has already checked that it is
		// no longer than 8.
		return dtl.getDrawBankAccountNumber();
	}

	/**
	 * 請求書番号の一覧を返す
	 * 
	 * @param ctl 支払データ管理
	 * @param dtl 明細
	 * @return 請求書番号一覧
	 */
	protected List<String> getInvoiceList(PaymentControl ctl, ExternalPaymentDetail dtl) {

		// A new list is built per call, so an invoice is listed under every detail that shares its
		// four keys.
		List<String> list = new LinkedList<String>();

		// 支払方法・通貨・支払先・条件が一致する明細から集める
		String hoh = dtl.getPaymentMethodCode();
		// The detail's own values are used as the receivers of equals, so its method, currency,
		// payee and terms codes must be non-null.
		String cur = dtl.getCurrencyCode();
		String cus = dtl.getPaymentCustomerCode();
		String trm = dtl.getPaymentTermsCode();

		for (PaymentDetail paydtl : ctl.getPaymentDetails()) {
			// All four keys must match; payment date and draw account are not compared.
			boolean equals = hoh.equals(paydtl.getPaymentMethodCode());
			equals &= cur.equals(paydtl.getCurrencyCode());
			equals &= cus.equals(paydtl.getPaymentCustomerCode());
			equals &= trm.equals(paydtl.getPaymentTermsCode());

			if (equals) {
				// Invoices keep the order of the control's payment details, and duplicate invoice
				// numbers are repeated.
				list.add(paydtl.getInvoiceNo()); // 請求書番号
			}
		}

		// An empty list means the detail gets no invoice lines.
		return list;
	}

}
