/*
 * Reads unsettled accounts-payable balance rows (AP_ZAN) with data kind 23 or 2T for a company,
 * joined with the payment method, bank, currency, department, account and customer masters, and
 * turns each row into a PaymentMethodModify bean for the screen. While mapping, each row also gets
 * its payment setting and payment method from the manager components; both lookups are cached in
 * the two instance maps under keys joined with "<>", so the caches last as long as this object.
 * updatePayable writes edits back: it first fills bank and branch codes from each row's transfer
 * drawing account, then deletes the selected rows, then inserts rows whose row number is -1 and
 * updates the rest only when their update date still matches. getSlip and getAPSumData return
 * per-slip totals for the search and summary panels.
 */
package jp.co.zaltefen.trans2.ap.model.payment;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.balance.AP_ZAN;
import jp.co.zaltefen.trans2.model.balance.BalanceManager;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.BankAccountManager;
import jp.co.zaltefen.trans2.model.payment.BankAccountSearchCondition;
import jp.co.zaltefen.trans2.model.payment.PaymentMethod;
import jp.co.zaltefen.trans2.model.payment.PaymentMethodManager;
import jp.co.zaltefen.trans2.model.payment.PaymentMethodSearchCondition;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingManager;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingSearchCondition;

/**
 * 支払方法の変更ロジック
 */
public class PaymentMethodModifyLogicImpl extends TModel implements PaymentMethodModifyLogic {

	/** 支払条件コードMap */
	protected Map<String, PaymentSetting> paymentSettingMap = new HashMap<String, PaymentSetting>();

	/** 支払方法Map */
	protected Map<String, PaymentMethod> paymentNaiMap = new HashMap<String, PaymentMethod>();

	/** <>定数 */
	protected static final String SEP = "<>";

	/**
	 * 画面に表示する情報の取得
	 * 
	 * @see jp.co.zaltefen.trans2.ap.model.payment.PaymentMethodModifyLogic#get(jp.co.zaltefen.trans2.ap.model.payment.PaymentMethodModifyCondition)
	 */
	@Override
	public List<PaymentMethodModify> get(PaymentMethodModifyCondition con) throws TException {
		// The connection is opened before the try so that the finally block can always close it,
		// even when building the SQL or mapping fails.
		Connection conn = DBUtil.getConnection();
		SQLCreator sql = new SQLCreator();

		List<PaymentMethodModify> listData = new ArrayList<PaymentMethodModify>();

		try {
			sql = new SQLCreator();
			// SELECT
			sql.add("SELECT ");
			// t1.* supplies every AP_ZAN column that mapping reads by name. The explicit aliases
			// keep the two bank master joins apart: t51 describes the drawing bank account (CBK_
			// prefix), and t52 describes the bank in the payee's terms row.
			sql.add("t1.*,");
			sql.add("t2.HOH_HOH_NAME     HOH_HOH_NAME,");
			sql.add("t51.BNK_NAME_S      CBK_BNK_NAME_S,");
			sql.add("t51.BNK_STN_NAME_S  CBK_BNK_STN_NAME_S,");
			sql.add("t3.CBK_YKN_KBN      CBK_YKN_KBN,");
			sql.add("t3.CBK_YKN_NO       CBK_YKN_NO,");
			sql.add("t52.BNK_NAME_S      BNK_NAME_S,");
			sql.add("t52.BNK_STN_NAME_S  BNK_STN_NAME_S,");
			sql.add("t4.YKN_KBN          YKN_KBN,");
			sql.add("t4.YKN_NO           YKN_NO,");
			sql.add("t2.HOH_NAI_CODE     ZAN_NAI_CODE,");
			sql.add("t71.DEC_KETA        DEC_KETA1,");
			sql.add("t8.DEP_NAME_S       DEP_NAME_S,");
			sql.add("t9.KMK_NAME_S       KMK_NAME_S,");// 科目名
			sql.add("t10.HKM_NAME_S      HKM_NAME_S,");// 補助科目名
			sql.add("t11.UKM_NAME_S      UKM_NAME_S, ");// 内訳科目名
			sql.add("tri.TRI_NAME_S      TRI_NAME_S");
			// FROM
			sql.add("FROM AP_ZAN t1");
			// LEFT JOIN
			sql.add("LEFT JOIN AP_HOH_MST t2  ");
			// Every join is a LEFT JOIN, so a balance row still comes back when a master row is
			// missing; the missing names then arrive as SQL NULL and mapping turns them into empty
			// strings or -1.
			sql.add("ON t1.KAI_CODE = t2.KAI_CODE AND t1.ZAN_HOH_CODE = t2.HOH_HOH_CODE");
			// LEFT JOIN
			sql.add("LEFT JOIN AP_CBK_MST t3 ");
			sql.add("ON t1.KAI_CODE = t3.KAI_CODE AND t1.ZAN_FURI_CBK_CODE = t3.CBK_CBK_CODE");
			// LEFT JOIN
			sql.add("LEFT JOIN BNK_MST t51");
			sql.add("ON t3.CBK_BNK_CODE = t51.BNK_CODE AND t3.CBK_STN_CODE = t51.BNK_STN_CODE");
			// LEFT JOIN
			sql.add("LEFT JOIN TRI_SJ_MST T4 ");
			// The payee terms row is matched on three keys (company, terms code and payee code),
			// so a terms code only resolves together with its own payee.
			sql.add("ON t1.KAI_CODE = t4.KAI_CODE AND t1.ZAN_TJK_CODE = t4.TJK_CODE AND t1.ZAN_SIHA_CODE = t4.TRI_CODE");
			// LEFT JOIN
			sql.add("LEFT JOIN BNK_MST t52 ");
			sql.add("ON t4.BNK_CODE = t52.BNK_CODE AND t4.BNK_STN_CODE = t52.BNK_STN_CODE");
			// LEFT JOIN
			sql.add("LEFT JOIN CUR_MST t71");
			sql.add("ON t1.KAI_CODE = t71.KAI_CODE AND t1.ZAN_CUR_CODE = t71.CUR_CODE");
			// LEFT JOIN
			sql.add("LEFT JOIN BMN_MST t8");// 部門マスタ
			sql.add("ON t1.KAI_CODE = t8.KAI_CODE AND t1.ZAN_DEP_CODE = t8.DEP_CODE");
			// LEFT JOIN
			sql.add("LEFT JOIN KMK_MST t9");
			sql.add("ON t1.KAI_CODE = t9.KAI_CODE AND t1.ZAN_KMK_CODE = t9.KMK_CODE");
			// LEFT JOIN
			sql.add("LEFT JOIN HKM_MST t10");
			sql.add("ON t1.KAI_CODE = t10.KAI_CODE AND t1.ZAN_KMK_CODE = t10.KMK_CODE AND t1.ZAN_HKM_CODE = t10.HKM_CODE");
			// LEFT JOIN
			sql.add("LEFT JOIN UKM_MST t11");
			sql.add("ON t1.KAI_CODE = t11.KAI_CODE AND t1.ZAN_KMK_CODE = t11.KMK_CODE");
			sql.add("AND t1.ZAN_HKM_CODE = t11.HKM_CODE AND t1.ZAN_UKM_CODE = t11.UKM_CODE");
			// LEFT JOIN
			sql.add("LEFT JOIN TRI_MST tri");
			sql.add("ON  t1.KAI_CODE     = tri.KAI_CODE AND t1.ZAN_SIHA_CODE = tri.TRI_CODE");
			// WHERE
			sql.add("WHERE t1.KAI_CODE = ? ", con.getCompanyCode());
			sql.add("AND t1.ZAN_KESAI_KBN = 0");
			sql.add("AND t1.ZAN_DATA_KBN IN ('23','2T')");

			// Each optional filter is added only when its condition value is non-empty, so an
			// empty condition returns every unsettled row of the company.
			if (!Util.isNullOrEmpty(con.getPayeeCode())) {
				sql.add("AND t1.ZAN_SIHA_CODE = ? ", con.getPayeeCode());
			}

			if (!Util.isNullOrEmpty(con.getDepCode())) {
				sql.add(" AND t1.ZAN_DEP_CODE = ? ", con.getDepCode());
			}

			if (!Util.isNullOrEmpty(con.getSlipNo())) {
				sql.add(" AND t1.ZAN_DEN_NO = ? ", con.getSlipNo());
			}

			if (!Util.isNullOrEmpty(con.getSeiNo())) {
				sql.add(" AND t1.ZAN_SEI_NO = ? ", con.getSeiNo());
			}

			if (!Util.isNullOrEmpty(con.getPaymentDate())) {
				sql.add(" AND t1.ZAN_SIHA_DATE = ? ", con.getPaymentDate());
			}

			// Ordering by slip number and then row number keeps the lines of one slip together and
			// in row order on the screen.
			sql.add("ORDER BY");
			sql.add("t1.ZAN_DEN_NO,");
			sql.add("t1.ZAN_GYO_NO");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql.toString());

			// mapping reads the whole result set and, for each row, may also query the payment
			// setting and payment method managers before the result set is closed.
			listData = mapping(rs);

			DBUtil.close(rs);
			DBUtil.close(statement);
		} catch (Exception e) {
			// Any failure, including one raised inside mapping, reaches the caller as a TException
			// wrapping the cause.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return listData;

	}

	/**
	 * ResultSetからBeanにデータを格納
	 * 
	 * @param rs
	 * @return Beanのリスト
	 * @throws Exception
	 */
	protected List<PaymentMethodModify> mapping(ResultSet rs) throws Exception {

		List<PaymentMethodModify> listData = new ArrayList<PaymentMethodModify>();
		// 画面に表示する情報を設定
		while (rs.next()) {
			// One bean is built for each result row; list order follows the ORDER BY in get.
			PaymentMethodModify bean = new PaymentMethodModify();

			bean.setCompanyCode(Util.avoidNull(rs.getString("KAI_CODE")));
			bean.setSlipDate(DateUtil.toYMDDate(rs.getString("ZAN_DEN_DATE")));
			bean.setSlipNo(Util.avoidNull(rs.getString("ZAN_DEN_NO")));
			// For int columns, -1 replaces a value that Util.isNullOrEmpty reports as empty. This
			// matters for the row number: updatePayable treats -1 as a row to insert instead of an
			// update.
			bean.setPayRowNum(Util.isNullOrEmpty(rs.getInt("ZAN_GYO_NO")) ? -1 : rs.getInt("ZAN_GYO_NO"));
			bean.setDrCrDiv(Util.isNullOrEmpty(rs.getInt("ZAN_DC_KBN")) ? -1 : rs.getInt("ZAN_DC_KBN"));
			bean.setItemCode(Util.avoidNull(rs.getString("ZAN_KMK_CODE")));
			bean.setSubItemCode(Util.avoidNull(rs.getString("ZAN_HKM_CODE")));
			bean.setDetailItemCode(Util.avoidNull(rs.getString("ZAN_UKM_CODE")));
			bean.setEntryDept(Util.avoidNull(rs.getString("ZAN_DEP_CODE")));
			bean.setReceptionDepCode(Util.avoidNull(rs.getString("ZAN_UKE_DEP_CODE")));
			bean.setSlipMemoCode(Util.avoidNull(rs.getString("ZAN_TEK_CODE")));
			bean.setSlipMemo(Util.avoidNull(rs.getString("ZAN_TEK")));
			bean.setVendorCode(Util.avoidNull(rs.getString("ZAN_SIHA_CODE")));
			bean.setBasePaymentMoney(DecimalUtil.avoidNull(rs.getBigDecimal("ZAN_KIN")));
			bean.setPaymentDate(DateUtil.toYMDDate(rs.getString("ZAN_SIHA_DATE")));
			bean.setPaymentPastRecordDate(DateUtil.toYMDDate(rs.getString("ZAN_JSK_DATE")));
			bean.setTransferredDate(DateUtil.toYMDDate(rs.getString("ZAN_FURI_DATE")));
			bean.setPaymentDivision(Util.avoidNull(rs.getString("ZAN_SIHA_KBN")));
			bean.setPaymentMethodCode(Util.avoidNull(rs.getString("ZAN_HOH_CODE")));
			bean.setSuspensionDivsion(Util.isNullOrEmpty(rs.getInt("ZAN_HORYU_KBN")) ? -1 : rs
				.getInt("ZAN_HORYU_KBN"));
			bean.setSettlementPaymentDivsion(Util.isNullOrEmpty(rs.getInt("ZAN_KESAI_KBN")) ? -1 : rs
				.getInt("ZAN_KESAI_KBN"));
			bean.setInvoiceNo(Util.avoidNull(rs.getString("ZAN_SEI_NO")));
			bean.setDataDivsion(Util.avoidNull(rs.getString("ZAN_DATA_KBN")));
			bean.setPaymentInternalCode(Util.avoidNull(rs.getString("ZAN_NAI_CODE")));
			bean.setTransferredFeeDivision(Util.isNullOrEmpty(rs.getInt("ZAN_FURI_TESU_KBN")) ? -1 : rs
				.getInt("ZAN_FURI_TESU_KBN"));
			bean.setPostalDivsion(Util.isNullOrEmpty(rs.getInt("ZAN_YUSO_KBN")) ? -1 : rs.getInt("ZAN_YUSO_KBN"));
			bean.setPostalCommissionDivsion(Util.isNullOrEmpty(rs.getInt("ZAN_YUSO_TESU_KBN")) ? -1 : rs
				.getInt("ZAN_YUSO_TESU_KBN"));
			// The notes site and, further down, the payment slip row number get null instead of -1
			// when empty, so the setters take a nullable integer.
			bean.setNotesSite(Util.isNullOrEmpty(rs.getInt("ZAN_TEG_SAITO")) ? null : rs.getInt("ZAN_TEG_SAITO"));
			bean.setNotesPaymentDate(DateUtil.toYMDDate(rs.getString("ZAN_TEG_SIHA_KIJITU")));
			bean.setTrsfDrawingBankAcctCode(Util.avoidNull(rs.getString("ZAN_FURI_CBK_CODE")));
			bean.setTrsfDrawingBankCode(Util.avoidNull(rs.getString("ZAN_FURI_BNK_CODE")));
			bean.setTrsfDrawingBranchCode(Util.avoidNull(rs.getString("ZAN_FURI_STN_CODE")));
			bean.setNotesDrawingBankAcctCode(Util.avoidNull(rs.getString("ZAN_TEG_CBK_CODE")));
			bean.setNotesDrawingBankCode(Util.avoidNull(rs.getString("ZAN_TEG_BNK_CODE")));
			bean.setNotesDrawingBranchCode(Util.avoidNull(rs.getString("ZAN_TEG_STN_CODE")));
			bean.setDetailOutputDivision(Util.isNullOrEmpty(rs.getInt("ZAN_LIST_KBN")) ? -1 : rs
				.getInt("ZAN_LIST_KBN"));
			bean.setPaymentSlipNo(Util.avoidNull(rs.getString("ZAN_SIHA_DEN_NO")));
			bean.setPaymentMinimumAmounDivsion(Util.isNullOrEmpty(rs.getInt("ZAN_SIHA_KAGEN_KBN")) ? -1 : rs
				.getInt("ZAN_SIHA_KAGEN_KBN"));
			bean.setNotesPaymentMinimumAmounDivsion(Util.isNullOrEmpty(rs.getInt("ZAN_TEG_KAGEN_KBN")) ? -1 : rs
				.getInt("ZAN_TEG_KAGEN_KBN"));
			bean.setDrawingMinimumAmounDivsion(Util.isNullOrEmpty(rs.getInt("ZAN_FURI_KAGEN_KBN")) ? -1 : rs
				.getInt("ZAN_FURI_KAGEN_KBN"));
			// The input and update timestamps are parsed with seconds; UPD_DATE is used again
			// later as the optimistic check in updates and deletes.
			bean.setInpDate(DateUtil.toYMDHMSDate(rs.getString("ZAN_INP_DATE")));
			bean.setPrgId(rs.getString("PRG_ID"));
			bean.setCustomerTermsCode(Util.avoidNull(rs.getString("ZAN_TJK_CODE")));
			bean.setCurrencyCode(Util.avoidNull(rs.getString("ZAN_CUR_CODE")));
			bean.setRate(new BigDecimal(rs.getString("ZAN_CUR_RATE")));
			bean.setInputPayMoney(new BigDecimal(rs.getString("ZAN_IN_SIHA_KIN")));
			bean.setSystemDivsion(Util.avoidNull(rs.getString("ZAN_SYS_KBN")));
			bean.setSlipType(Util.avoidNull(rs.getString("ZAN_DEN_SYU")));
			bean.setAcceptanceNo(Util.avoidNull(rs.getString("ZAN_UTK_NO")));
			bean.setPaymentSlipRowNo(Util.isNullOrEmpty(rs.getInt("ZAN_SIHA_GYO_NO")) ? null : rs
				.getInt("ZAN_SIHA_GYO_NO"));
			bean.setUsrId(Util.avoidNull(rs.getString("USR_ID")));
			bean.setUpdDate(DateUtil.toYMDHMSDate(rs.getString("UPD_DATE")));
			// The journal row number is copied with no empty check, as whatever getInt returns.
			bean.setSlipRowNo(rs.getInt("ZAN_SWK_GYO_NO"));

			PaymentMethod paymentMethod = new PaymentMethod();
			PaymentSetting paymentSetting = new PaymentSetting();
			Customer customer = new Customer();

			paymentMethod.setName(Util.avoidNull(rs.getString("HOH_HOH_NAME")));
			paymentMethod.setCode(Util.avoidNull(rs.getString("ZAN_HOH_CODE")));
			// The payment kind is derived from the ZAN_NAI_CODE column through
			// PaymentKind.getPaymentKind, with null turned into an empty string first.
			paymentMethod.setPaymentKind(PaymentKind.getPaymentKind(Util.avoidNull(rs.getString("ZAN_NAI_CODE"))));
			paymentSetting.setCode(Util.avoidNull(rs.getString("ZAN_TJK_CODE")));
			customer.setCode(Util.avoidNull(rs.getString("ZAN_SIHA_CODE")));
			paymentSetting.setCustomer(customer);

			// 条件作成
			PaymentMethodSearchCondition cond = new PaymentMethodSearchCondition();
			// The payment method search uses company and method code; the setting search below
			// adds the payee as customer code, matching the key layout in getPaymentSetting.
			cond.setCode(Util.avoidNull(rs.getString("ZAN_HOH_CODE")));
			cond.setCompanyCode(Util.avoidNull(rs.getString("KAI_CODE")));
			
			PaymentSettingSearchCondition paySetCond = new PaymentSettingSearchCondition();
			paySetCond.setCode(Util.avoidNull(rs.getString("ZAN_TJK_CODE")));
			paySetCond.setCompanyCode(Util.avoidNull(rs.getString("KAI_CODE")));
			paySetCond.setCustomerCode(Util.avoidNull(rs.getString("ZAN_SIHA_CODE")));
			
			// Both lookups go through the caches, so many lines sharing the same company, payee
			// and terms code cost one manager query. A lookup that fails or finds nothing leaves
			// null on the bean.
			bean.setPaymentSetting(this.getPaymentSetting(paySetCond));
			bean.setPaymentMethod(this.getPaymentNaiCode(cond));
			
			// The method name comes from the joined method master (t2), not from the cached
			// PaymentMethod.
			bean.setPaymentMethodName(Util.avoidNull(rs.getString("HOH_HOH_NAME")));

			bean.setCbkBankName(Util.avoidNull(rs.getString("CBK_BNK_NAME_S")));
			bean.setCbkBankBranchName(Util.avoidNull(rs.getString("CBK_BNK_STN_NAME_S")));
			// Deposit type of the drawing account; -1 when the account or its master row is
			// missing.
			bean.setCbkDepositType(Util.isNullOrEmpty(rs.getInt("CBK_YKN_KBN")) ? -1 : rs.getInt("CBK_YKN_KBN"));
			bean.setCbkAccounNo(Util.avoidNull(rs.getString("CBK_YKN_NO")));

			bean.setBankName(Util.avoidNull(rs.getString("BNK_NAME_S")));
			bean.setBankBranchName(Util.avoidNull(rs.getString("BNK_STN_NAME_S")));
			// Deposit type and account number of the payee's bank from the terms row (t4).
			bean.setDepositType(Util.isNullOrEmpty(rs.getInt("YKN_KBN")) ? -1 : rs.getInt("YKN_KBN"));
			bean.setAccounNo(Util.avoidNull(rs.getString("YKN_NO")));

			// Currency decimal places default to 0 instead of -1 when empty, so amounts with no
			// currency master show as whole numbers.
			bean.setPoint(Util.isNullOrEmpty(rs.getInt("DEC_KETA1")) ? 0 : rs.getInt("DEC_KETA1"));

			bean.setAccountName(Util.avoidNull(rs.getString("KMK_NAME_S")));
			bean.setSubAccountName(Util.avoidNull(rs.getString("HKM_NAME_S")));
			bean.setDetailAccountName(Util.avoidNull(rs.getString("UKM_NAME_S")));
			bean.setDepName(Util.avoidNull(rs.getString("DEP_NAME_S")));

			// The customer short name comes from TRI_MST joined on the payee code.
			bean.setCustomerNames(Util.avoidNull(rs.getString("TRI_NAME_S")));

			listData.add(bean);
		}

		return listData;
	}

	/**
	 * 支払方法マスタより内部コードを取得します。
	 * 
	 * @param condition 条件
	 * @return 支払方法マスタ
	 */
	protected PaymentMethod getPaymentNaiCode(PaymentMethodSearchCondition condition) {
		try {
			// Key is company and method code joined with the separator, for example company "C1"
			// and method "01" give "C1<>01".
			String key = condition.getCompanyCode() + "<>" + condition.getCode();
			// containsKey rather than a null check is used because a null result is cached too, so
			// a code with no master row is not queried again.
			if (paymentNaiMap.containsKey(key)) {
				return paymentNaiMap.get(key);
			}

			// The manager component is fetched only on a cache miss.
			PaymentMethodManager manager = (PaymentMethodManager) getComponent(PaymentMethodManager.class);
			List<PaymentMethod> list = manager.get(condition);
			PaymentMethod bean = null;
			if (list != null && !list.isEmpty()) {
				// Only the first match is used; any further matches are ignored.
				bean = list.get(0);
			}
			// The result, including null, is stored so later rows with the same key reuse it.
			paymentNaiMap.put(key, bean);
			return bean;
		} catch (TException ex) {
			// On a TException nothing is cached and null is returned, so the same key is queried
			// again next time.
			return null;
		}
	}

	/**
	 * 支払条件マスタより条件を取得します。
	 * 
	 * @param condition 条件
	 * @return 支払条件マスタ
	 */
	protected PaymentSetting getPaymentSetting(PaymentSettingSearchCondition condition) {
		try {
			// Key is company, customer and terms code joined with "<>", for example "C1", "V001"
			// and "T1" give "C1<>V001<>T1"; the same terms code under another payee is a separate
			// entry.
			String key = condition.getCompanyCode() + SEP + condition.getCustomerCode() + SEP + condition.getCode();
			// Null results are cached the same way as in getPaymentNaiCode.
			if (paymentSettingMap.containsKey(key)) {
				return paymentSettingMap.get(key);
			}

			PaymentSettingManager manager = (PaymentSettingManager) getComponent(PaymentSettingManager.class);
			List<PaymentSetting> list = manager.get(condition);
			PaymentSetting bean = null;
			if (list != null && !list.isEmpty()) {
				// Only the first matching payment setting is kept.
				bean = list.get(0);
			}
			paymentSettingMap.put(key, bean);
			return bean;
		} catch (TException ex) {
			// A failed lookup returns null and is not cached.
			return null;
		}
	}
	
	/**
	 * 振込依頼口座から振込銀行・支店コード(ZAN_FURI_BNK_CODE, ZAN_FURI_STN_CODE)と
	 * テガミ振出銀行・支店コード(ZAN_TEG_BNK_CODE, ZAN_TEG_STN_CODE)を設定する
	 * 口座が取得できない場合、上記の項目は空で更新する
	 * @param recordList 修正及び新規されたDatas 
	 * @return 対象List
	 * @throws TException 
	 */
	protected List<PaymentMethodModify> getBankData (List<PaymentMethodModify> recordList) throws TException {
		List<PaymentMethodModify> updateBean = new ArrayList<PaymentMethodModify> ();
		// One search condition object is reused for every row; company and code are overwritten at
		// the start of each pass.
		BankAccountManager bank = (BankAccountManager) getComponent(BankAccountManager.class);
		BankAccountSearchCondition bankCon = new BankAccountSearchCondition();
		
		for (PaymentMethodModify bean : recordList) {
			Collections.addAll(recordList);
			bankCon.setCompanyCode(bean.getCompanyCode());
			bankCon.setCode(bean.getTrsfDrawingBankAcctCode());
			List<BankAccount> listBank = null;
			// The bank account manager is only called when the row has a drawing account code;
			// otherwise listBank stays null.
			if (!Util.isNullOrEmpty(bean.getTrsfDrawingBankAcctCode())) {
				listBank = bank.get(bankCon);
			}
			// All four codes are cleared first, so a row whose account code is empty or not found
			// is saved with empty bank and branch codes instead of keeping the values read
			// earlier.
			bean.setTrsfDrawingBankCode("");
			bean.setTrsfDrawingBranchCode("");
			bean.setNotesDrawingBankCode("");
			bean.setNotesDrawingBranchCode("");
			if (listBank != null && !listBank.isEmpty()) { 
				// The first matching account fills both the transfer and the notes bank and branch
				// codes with the same bank and branch.
				bean.setTrsfDrawingBankCode(listBank.get(0).getBankCode());
				bean.setTrsfDrawingBranchCode(listBank.get(0).getBranchCode());
				bean.setNotesDrawingBankCode(listBank.get(0).getBankCode());
				bean.setNotesDrawingBranchCode(listBank.get(0).getBranchCode());
			}
			// The returned list holds the same bean objects as recordList, changed in place.
			updateBean.add(bean);
		}
		return updateBean; 
	}

	/**
	 * check boxのチェックされたデータを削除
	 * @param delList 削除選択されたList
	 * @param balance AP_ZANクラスのインターフェイス
	 */
	protected void getDelData(List<PaymentMethodModify> delList, BalanceManager balance) {
		for (PaymentMethodModify payBean : delList) {
			// A delete is keyed on company, slip date, slip number and row number, plus the update
			// date read with the row, and is handed to deleteByUpdateDate one row at a time.
			AP_ZAN bean = new AP_ZAN();
			bean.setKAI_CODE(payBean.getCompanyCode());
			bean.setZAN_DEN_DATE(payBean.getSlipDate());
			bean.setZAN_DEN_NO(payBean.getSlipNo());
			bean.setZAN_GYO_NO(payBean.getPayRowNum());
			bean.setUPD_DATE(payBean.getUpdDate());
			balance.deleteByUpdateDate(bean);
		}
	}

	/** 
	 * 支払情報の更新処理 
	 * @param recordList 修正及び新規されたList
	 * @param delList 削除されたList
	 * @throws Exception 
	 */
	@Override
	public void updatePayable(List<PaymentMethodModify> recordList, List<PaymentMethodModify> delList)
		throws Exception {
		// 支払を管理するクラス
		BalanceManager balance = (BalanceManager) getComponent(BalanceManager.class);
		// 振込依頼銀行及びテガミ振出銀行を設定
		List<PaymentMethodModify> updateBean = getBankData(recordList);
		// Bank codes are filled before anything is written, and deletions run before any insert or
		// update; a null delList skips deletion.
		if (delList != null) {
			// チェックされたデータを削除
			getDelData(delList, balance);
		}
		// listDataから情報を取得しloop
		for (PaymentMethodModify bean : updateBean) {
			// 行番号を取得
			int row = bean.getPayRowNum();
			// -1 is the row number that mapping gives when the stored value is empty; for example
			// a bean with payRowNum -1 is inserted, while one with payRowNum 3 is updated.
			if (row == -1) {
				insertData(bean, balance); // 新規作成モード
			} else {
				// 更新日付を条件に更新する
				AP_ZAN updData = getBean(bean);
				// getBean stamps UPD_DATE with the current time; it is replaced here with the
				// update date read from the database, so updateByUpdateDate matches the row only
				// if no one changed it since it was loaded.
				updData.setUPD_DATE(bean.getUpdDate());
				if (balance.updateByUpdateDate(updData) == 0) {
					// When the update matches no row, processing stops with message I00024; rows
					// handled earlier in the loop, and all deletions, have already been sent to
					// the balance manager.
					throw new TException("I00024");
				}
			}
		}
	}

	/**
	 * 支払更新用のBeanを作成
	 * @param payBean 画面情報で取得した更新用のBean
	 * @return インサート・アップデート用Bean
	 */
	protected AP_ZAN getBean(PaymentMethodModify payBean) {
		// The bean copies the screen values field for field; the -1 markers from mapping pass
		// through unchanged.
		AP_ZAN bean = new AP_ZAN();
		bean.setKAI_CODE(payBean.getCompanyCode());
		bean.setPRG_ID(payBean.getPrgId());
		bean.setZAN_DEN_DATE(payBean.getSlipDate());
		bean.setZAN_DEN_NO(payBean.getSlipNo());
		// Integer fields go through Util.avoidNullAsInt, and amounts and the rate through
		// DecimalUtil.avoidNull, before they are stored.
		bean.setZAN_GYO_NO(Util.avoidNullAsInt(payBean.getPayRowNum()));
		bean.setZAN_DC_KBN(Util.avoidNullAsInt(payBean.getDrCrDiv()));
		bean.setZAN_KMK_CODE(payBean.getItemCode());
		bean.setZAN_HKM_CODE(payBean.getSubItemCode());
		bean.setZAN_UKM_CODE(payBean.getDetailItemCode());
		bean.setZAN_DEP_CODE(payBean.getEntryDept());
		bean.setZAN_UKE_DEP_CODE(payBean.getReceptionDepCode());
		bean.setZAN_TEK_CODE(payBean.getSlipMemoCode());
		bean.setZAN_TEK(payBean.getSlipMemo());
		bean.setZAN_SIHA_CODE(payBean.getVendorCode());
		bean.setZAN_KIN(DecimalUtil.avoidNull(payBean.getBasePaymentMoney()));
		bean.setZAN_SIHA_DATE(payBean.getPaymentDate());
		bean.setZAN_SIHA_KBN(payBean.getPaymentDivision());
		bean.setZAN_HOH_CODE(payBean.getPaymentMethodCode());
		bean.setZAN_HORYU_KBN(Util.avoidNullAsInt(payBean.getSuspensionDivsion()));
		bean.setZAN_KESAI_KBN(Util.avoidNullAsInt(payBean.getSettlementPaymentDivsion()));
		bean.setZAN_SEI_NO(payBean.getInvoiceNo());
		bean.setZAN_DATA_KBN(payBean.getDataDivsion());
		bean.setZAN_NAI_CODE(payBean.getPaymentInternalCode());
		bean.setZAN_FURI_TESU_KBN(Util.avoidNullAsInt(payBean.getTransferredFeeDivision()));
		bean.setZAN_YUSO_KBN(Util.avoidNullAsInt(payBean.getPostalDivsion()));
		bean.setZAN_YUSO_TESU_KBN(Util.avoidNullAsInt(payBean.getPostalCommissionDivsion()));
		bean.setZAN_FURI_CBK_CODE(payBean.getTrsfDrawingBankAcctCode());
		// These bank and branch codes are the ones getBankData just set from the drawing account.
		bean.setZAN_FURI_BNK_CODE(payBean.getTrsfDrawingBankCode());
		bean.setZAN_FURI_STN_CODE(payBean.getTrsfDrawingBranchCode());
		bean.setZAN_TEG_CBK_CODE(payBean.getNotesDrawingBankAcctCode());
		bean.setZAN_TEG_BNK_CODE(payBean.getNotesDrawingBankCode());
		bean.setZAN_TEG_STN_CODE(payBean.getNotesDrawingBranchCode());
		bean.setZAN_LIST_KBN(Util.avoidNullAsInt(payBean.getDetailOutputDivision()));
		bean.setZAN_SIHA_DEN_NO(payBean.getPaymentSlipNo());
		bean.setZAN_SIHA_KAGEN_KBN(Util.avoidNullAsInt(payBean.getPaymentMinimumAmounDivsion()));
		bean.setZAN_TEG_KAGEN_KBN(Util.avoidNullAsInt(payBean.getNotesPaymentMinimumAmounDivsion()));
		bean.setZAN_FURI_KAGEN_KBN(Util.avoidNullAsInt(payBean.getDrawingMinimumAmounDivsion()));
		bean.setZAN_TJK_CODE(payBean.getCustomerTermsCode());
		bean.setZAN_CUR_CODE(payBean.getCurrencyCode());
		bean.setZAN_CUR_RATE(DecimalUtil.avoidNull(payBean.getRate()));
		bean.setZAN_IN_SIHA_KIN(DecimalUtil.avoidNull(payBean.getInputPayMoney()));
		bean.setZAN_SYS_KBN(payBean.getSystemDivsion());
		bean.setZAN_DEN_SYU(payBean.getSlipType());
		bean.setZAN_UTK_NO(payBean.getAcceptanceNo());
		bean.setUSR_ID(payBean.getUsrId());
		// The journal row number is copied as is, with no null handling.
		bean.setZAN_SWK_GYO_NO(payBean.getSlipRowNo());
		// 入力日付・更新日付
		if (Util.isNullOrEmpty(payBean.getInpDate())) {
			bean.setZAN_INP_DATE(Util.getCurrentDate());
		} else {
			bean.setZAN_INP_DATE(payBean.getInpDate());
		}
		// The update date is always the current date here; updatePayable overwrites it for
		// updates, while inserts keep it.
		bean.setUPD_DATE(Util.getCurrentDate());

		return bean;
	}

	/**
	 * 支払情報更新処理。insert用
	 * @param payBean
	 * @param balance AP_ZANクラスのインターフェイス
	 */
	protected void insertData(PaymentMethodModify payBean, BalanceManager balance) {
		// Inserts use the current update date that getBean set.
		balance.insertByUpdateDate(getBean(payBean)); // 新規作成モード
	}

	/**
	 * 伝票を絞込むをクリックした場合に、条件で支払情報を取得
	 * @param con 支払情報条件
	 * @param isLikeSearch 編集区分（true＝部分一致）
	 * @return 支払情報リスト
	 */
	@Override
	public List<PaymentMethodModifySearchSlip> getSlip(PaymentMethodModifyCondition con, boolean isLikeSearch)
		throws TException {

		// As in get, the connection is closed in the finally block on every path.
		Connection conn = DBUtil.getConnection();

		List<PaymentMethodModifySearchSlip> list = new ArrayList<PaymentMethodModifySearchSlip>();
		SQLCreator sql = new SQLCreator();
		try {
			sql = new SQLCreator();
			sql.add("SELECT  ");
			// The aliases are the exact labels read back in the loop below.
			sql.add("   zan.ZAN_DEN_NO AS zAN_DEN_NO,                ");
			sql.add("   zan.ZAN_TEK AS zAN_TEK,                      ");
			sql.add("   zan.ZAN_CUR_CODE AS zAN_CUR_CODE,            ");
			// Input amount and balance amount are summed over all lines of a slip that pass the
			// filters.
			sql.add("   SUM(zan.ZAN_IN_SIHA_KIN) AS zAN_IN_SIHA_KIN, ");
			sql.add("   cur1.DEC_KETA AS decketaKin,                 ");
			sql.add("   SUM(zan.ZAN_KIN) AS zAN_KIN                ");
			sql.add("FROM AP_ZAN zan                               ");
			sql.add("LEFT JOIN CUR_MST cur1 ON zan.KAI_CODE = cur1.KAI_CODE      ");
			sql.add("                      AND zan.ZAN_CUR_CODE  = cur1.CUR_CODE ");
			sql.add("WHERE zan.KAI_CODE = ? ", con.getCompanyCode());
			sql.add(" AND zan.ZAN_KESAI_KBN = 0                                  ");
			sql.add(" AND zan.ZAN_DATA_KBN IN ('23', '2T')                       ");
			// Company, unsettled status, data kind, payee and department filters match those used
			// by get.
			if (!Util.isNullOrEmpty(con.getPayeeCode())) {
				sql.add(" AND zan.ZAN_SIHA_CODE = ? ", con.getPayeeCode());
			}
			if (!Util.isNullOrEmpty(con.getDepCode())) {
				sql.add(" AND zan.ZAN_DEP_CODE = ? ", con.getDepCode());
			}

			// 下記の条件が部分一致の場合
			if (isLikeSearch) {
				// 伝票番号
				if (!Util.isNullOrEmpty(con.getSlipNo())) {
					// With isLikeSearch true, slip number, memo and currency become partial
					// matches through the SQLCreator like helpers.
					sql.addLikeAmbi("  AND zan.ZAN_DEN_NO   ? ", con.getSlipNo());
				}
				// 伝票摘要
				if (!Util.isNullOrEmpty(con.getSlipMemo())) {
					// The memo uses the addNLikeAmbi variant, unlike the slip number and currency.
					sql.addNLikeAmbi(" AND zan.ZAN_TEK  ?", con.getSlipMemo());

				}
				// 通貨
				if (!Util.isNullOrEmpty(con.getZanCurCode())) {
					sql.addLikeAmbi(" AND zan.ZAN_CUR_CODE  ? ", con.getZanCurCode());

				}
			} else {
				// 下記の条件が部分一致ではない場合
				// 伝票番号
				if (!Util.isNullOrEmpty(con.getSlipNo())) {
					// With isLikeSearch false, the same three filters are exact equality matches.
					sql.add(" AND zan.ZAN_DEN_NO = ? ", con.getSlipNo());
				}
				// 伝票摘要
				if (!Util.isNullOrEmpty(con.getSlipMemo())) {
					sql.add(" AND zan.ZAN_TEK = ?", con.getSlipMemo());
				}
				// 通貨
				if (!Util.isNullOrEmpty(con.getZanCurCode())) {
					sql.add(" AND zan.ZAN_CUR_CODE = ?", con.getZanCurCode());
				}
			}
			// DEC_KETA is in the GROUP BY because it is selected without aggregation; each result
			// row is one slip number, memo and currency.
			sql.add(" GROUP BY zan.ZAN_DEN_NO,");
			sql.add(" zan.ZAN_TEK,            ");
			sql.add(" zan.ZAN_CUR_CODE,       ");
			sql.add(" cur1.DEC_KETA          ");
			// SQL文の発行
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql.toString());

			while (rs.next()) {
				PaymentMethodModifySearchSlip bean = new PaymentMethodModifySearchSlip();
				bean.setSlipNo(Util.avoidNull(rs.getString("zAN_DEN_NO")));
				bean.setSlipMemo(Util.avoidNull(rs.getString("zAN_TEK")));
				bean.setZanCurCode(Util.avoidNull(rs.getString("zAN_CUR_CODE")));
				bean.setInKin(rs.getBigDecimal("zAN_IN_SIHA_KIN"));
				bean.setKin(rs.getBigDecimal("zAN_KIN"));
				// getInt returns 0 for SQL NULL, so a slip whose currency has no master row gets 0
				// decimal places.
				bean.setPoint(rs.getInt("decketaKin"));
				list.add(bean);
			}
			DBUtil.close(rs);
			DBUtil.close(statement);

			// Returning inside the try still runs the finally block, which closes the connection.
			return list;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * 伝票の請求・完了・未完了金額の集計を取得する処理
	 * 
	 * @see jp.co.zaltefen.trans2.ap.model.payment.PaymentMethodModifyLogic#getAPSumData(jp.co.zaltefen.trans2.ap.model.payment.PaymentMethodModifyCondition)
	 */
	@Override
	public PaymentMethodModify getAPSumData(PaymentMethodModifyCondition con) throws TException {
		// One bean carries six totals, not a balance row.
		PaymentMethodModify result = new PaymentMethodModify();

		Connection conn = DBUtil.getConnection();
		SQLCreator sql = new SQLCreator();
		try {
			sql = new SQLCreator();
			// A single statement runs all three queries in turn; each result set is closed before
			// the next query.
			Statement statement = DBUtil.getStatement(conn);

			// All six totals start at zero, so any group with no matching rows stays zero instead
			// of null.
			result.setInvoiceAmount(BigDecimal.ZERO);
			result.setCurrencyInvoiceAmount(BigDecimal.ZERO);
			result.setFinishAmount(BigDecimal.ZERO);
			result.setCurrencyFinishAmount(BigDecimal.ZERO);
			result.setAccruedAmount(BigDecimal.ZERO);
			result.setCurrencyAccruedAmount(BigDecimal.ZERO);

			// 請求
			sql.add("SELECT ");
			sql.add("\t  SUM(ZAN_IN_SIHA_KIN) SUM_ZAN_IN_SIHA_KIN,");
			sql.add("\t  SUM(ZAN_KIN) SUM_ZAN_KIN   ");
			sql.add("FROM");
			sql.add("  AP_ZAN");
			sql.add("WHERE");
			sql.add("     KAI_CODE = ?", con.getCompanyCode());
			// The slip number is always part of the filter, unlike payee and payment date, so each
			// query sums the lines of one slip.
			sql.add(" AND ZAN_DEN_NO = ?", con.getSlipNo());
			if (!Util.isNullOrEmpty(con.getPayeeCode())) {
				sql.add(" AND ZAN_SIHA_CODE = ? ", con.getPayeeCode());
			}
			if (!Util.isNullOrEmpty(con.getPaymentDate())) {
				sql.add(" AND  ZAN_SIHA_DATE = ? ", con.getPaymentDate());
			}
			sql.add("AND ZAN_DATA_KBN IN ('23', '2T') ");
			sql.add("GROUP BY");
			// Grouping by slip number under an exact slip filter gives at most one row; the loop
			// copies its two sums when it exists.
			sql.add("  ZAN_DEN_NO");

			// SQL文の発行
			ResultSet rsReqKin = DBUtil.select(statement, sql.toString());

			while (rsReqKin.next()) {
				// The summed input amount goes into invoiceAmount, and the summed ZAN_KIN into
				// currencyInvoiceAmount.
				result.setInvoiceAmount(rsReqKin.getBigDecimal("SUM_ZAN_IN_SIHA_KIN"));
				result.setCurrencyInvoiceAmount(rsReqKin.getBigDecimal("SUM_ZAN_KIN"));
			}
			DBUtil.close(rsReqKin);
			// The SQL text is cleared before reuse so the next query does not append to this one.
			sql.clear();
			// 完了
			sql.add("SELECT ");
			sql.add("\t  SUM(ZAN_IN_SIHA_KIN) SUM_ZAN_IN_SIHA_KIN,");
			sql.add("\t  SUM(ZAN_KIN) SUM_ZAN_KIN   ");
			sql.add("FROM");
			sql.add("  AP_ZAN");
			sql.add("WHERE");
			sql.add("  KAI_CODE = ?", con.getCompanyCode());
			sql.add(" AND ZAN_DEN_NO = ?", con.getSlipNo());
			if (!Util.isNullOrEmpty(con.getPayeeCode())) {
				sql.add(" AND ZAN_SIHA_CODE = ? ", con.getPayeeCode());
			}
			if (!Util.isNullOrEmpty(con.getPaymentDate())) {
				sql.add(" AND  ZAN_SIHA_DATE = ? ", con.getPaymentDate());
			}
			// The finished total counts only lines with ZAN_KESAI_KBN 3. For example, lines of 100
			// (settled 3) and 50 (settled 0) give an invoice total of 150 and a finished total of
			// 100.
			sql.add(" AND ZAN_KESAI_KBN = 3  ");
			sql.add(" AND ZAN_DATA_KBN IN ('23', '2T') ");
			sql.add(" GROUP BY");
			sql.add("  ZAN_DEN_NO,");
			// ZAN_KESAI_KBN is in the GROUP BY as well, but the filter fixes it to 3, so at most
			// one row comes back.
			sql.add("  ZAN_KESAI_KBN");

			// SQL文の発行
			ResultSet rsFinishKin = DBUtil.select(statement, sql.toString());

			while (rsFinishKin.next()) {
				result.setFinishAmount(rsFinishKin.getBigDecimal("SUM_ZAN_IN_SIHA_KIN"));
				result.setCurrencyFinishAmount(rsFinishKin.getBigDecimal("SUM_ZAN_KIN"));
			}
			DBUtil.close(rsFinishKin);
			sql.clear();
			// 未完了
			sql.add("SELECT ");
			sql.add("\t  SUM(ZAN_IN_SIHA_KIN) SUM_ZAN_IN_SIHA_KIN,");
			sql.add("\t  SUM(ZAN_KIN) SUM_ZAN_KIN   ");
			sql.add("FROM");
			sql.add("  AP_ZAN");
			sql.add("WHERE");
			sql.add("  KAI_CODE = ?", con.getCompanyCode());
			sql.add(" AND ZAN_DEN_NO = ?", con.getSlipNo());
			if (!Util.isNullOrEmpty(con.getPayeeCode())) {
				sql.add(" AND ZAN_SIHA_CODE = ? ", con.getPayeeCode());
			}
			if (!Util.isNullOrEmpty(con.getPaymentDate())) {
				sql.add(" AND  ZAN_SIHA_DATE = ? ", con.getPaymentDate());
			}
			// Open lines are those with ZAN_KESAI_KBN other than 3; in the example above this
			// total is 50.
			sql.add(" AND ZAN_KESAI_KBN <> 3  ");
			sql.add(" AND ZAN_DATA_KBN IN ('23', '2T') ");
			sql.add(" GROUP BY");
			sql.add("  ZAN_DEN_NO");

			// SQL文の発行
			ResultSet rsAccruedKin = DBUtil.select(statement, sql.toString());

			while (rsAccruedKin.next()) {
				result.setAccruedAmount(rsAccruedKin.getBigDecimal("SUM_ZAN_IN_SIHA_KIN"));
				result.setCurrencyAccruedAmount(rsAccruedKin.getBigDecimal("SUM_ZAN_KIN"));
			}
			DBUtil.close(rsAccruedKin);
			// Closing the shared statement after the third query ends the statement; the
			// connection is closed in finally.
			DBUtil.close(statement);

			return result;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

}
