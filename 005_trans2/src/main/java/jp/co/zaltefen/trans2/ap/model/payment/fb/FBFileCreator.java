/*
 * Loads, checks and converts payment controls into files. set must be called first: for each
 * control it builds a search condition, gets external details from the subclass and internal
 * details from the AP_HMS_DAT query, and attaches both to the control. inspect and convert then
 * walk the same stored list and hand each control to a subclass method. inspect collects its
 * messages in a shared error list. getEBRelation keeps the EB rows of one company in a map keyed
 * by company code and payment method code joined with SEP.
 */
package jp.co.zaltefen.trans2.ap.model.payment.fb;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.payment.ExternalPaymentDetail;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentControl;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentDetail;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentSearchCondition;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.file.FileBinary;
import jp.co.zaltefen.trans2.define.PaymentDateType;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 外部支払情報の構築
 */
public abstract class FBFileCreator extends TModel {

	/** セパレータ */
	public static final String SEP = "<>";

	/** EB Map */
	protected Map<String, EBRelation> ebMap = null;

	/** EB Mapの会社コード */
	private String ebMapCompanyCode = null;

	/** 支払コントロール */
	protected List<PaymentControl> ctlList = Collections.emptyList();

	/** エラーリスト */
	protected List<Message> errorList = new LinkedList<Message>();

	/**
	 * 支払コントロール情報を設定する
	 * 
	 * @param list 支払コントロール情報
	 * @throws TException
	 */
	public void set(List<PaymentControl> list) throws TException {
		// Only the reference is stored, so the details attached below land on the caller's own
		// control objects, and later inspect and convert calls see them.
		this.ctlList = list;

		for (PaymentControl payment : list) {

			// The same condition object drives both the external and the internal detail lookups
			// for this control.
			PaymentSearchCondition condition = getCondition(payment);

			List<ExternalPaymentDetail> exDtlList = getExternalDetails(condition);

			List<PaymentDetail> dtlList = getPaymentDetails(condition);

			// Both setters are called on every control, so a control with no matching rows still
			// gets its lists set by this pass.
			payment.setExternalPaymentDetails(exDtlList);
			payment.setPaymentDetails(dtlList);
		}
	}

	/**
	 * 支払情報の検索条件を取得する
	 * 
	 * @param payment
	 * @return 検索条件
	 */
	protected PaymentSearchCondition getCondition(PaymentControl payment) {

		PaymentSearchCondition condition = new PaymentSearchCondition();

		condition.setCompanyCode(payment.getCompanyCode());
		condition.setAcceptNo(payment.getAcceptNo());
		condition.setPaymentDate(payment.getTransferDate());
		// Every control gets the abroad-remittance payment kind and the BOTH data type; a subclass
		// must override getCondition to search differently.
		condition.setPaymentKind(PaymentKind.EX_PAY_REMITTANCE_ABROAD);
		condition.setPaymentDataType(PaymentDateType.BOTH);

		return condition;
	}

	/**
	 * 外部支払明細情報取得処理
	 * 
	 * @param condition
	 * @return 外部支払情報明細リスト
	 * @throws TException
	 */
	protected abstract List<ExternalPaymentDetail> getExternalDetails(PaymentSearchCondition condition)
		throws TException;

	/**
	 * 外部支払明細情報マッピング処理
	 * 
	 * @param rs
	 * @return 外部支払情報明細
	 * @throws SQLException
	 */
	protected abstract ExternalPaymentDetail mappingExternalDetail(ResultSet rs) throws SQLException;

	/**
	 * 外部支払明細情報作成処理
	 * 
	 * @return 外部支払明細情報
	 */
	protected ExternalPaymentDetail createExternalPaymentDetail() {
		// Factory hook so a subclass can return a subtype from its own mappingExternalDetail.
		return new ExternalPaymentDetail();
	}

	/**
	 * 支払明細情報取得処理
	 * 
	 * @param condition
	 * @return 支払明細情報リスト
	 * @throws TException
	 */
	protected List<PaymentDetail> getPaymentDetails(PaymentSearchCondition condition) throws TException {

		// Stays empty when no row matches, so callers get an empty list rather than null.
		List<PaymentDetail> dtlList = new LinkedList<PaymentDetail>();

		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add("SELECT");
			sql.add("  hms.KAI_CODE,");
			sql.add("  hms.HMS_UTK_NO,");
			sql.add("  hms.HMS_SEI_NO,");
			sql.add("  hms.HMS_SIHA_HOU_CODE,");
			sql.add("  hms.HMS_CUR_CODE,");
			sql.add("  hms.HMS_SIHA_CODE,");
			sql.add("  hms.HMS_TJK_CODE");
			sql.add("FROM");
			sql.add("  AP_HMS_DAT hms");
			// SQLCreator binds each value to the ? on the same line; the IN clause below takes the
			// list of kind strings from the condition.
			sql.add("WHERE hms.KAI_CODE = ?", condition.getCompanyCode());
			sql.add("  AND hms.HMS_UTK_NO = ?", condition.getAcceptNo());
			sql.add("  AND hms.HMS_FURI_DATE = ?", condition.getPaymentDate());
			sql.add("  AND hms.HMS_NAI_CODE IN ?", condition.getPaymentKindStringList());
			// Rows come back sorted by invoice number, payment method, currency, then
			// HMS_CBK_CODE, which is a sort key only and is not selected.
			sql.add("ORDER BY");
			sql.add("  hms.HMS_SEI_NO,");
			sql.add("  hms.HMS_SIHA_HOU_CODE,");
			sql.add("  hms.HMS_CUR_CODE,");
			sql.add("  hms.HMS_CBK_CODE");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			while (rs.next()) {
				dtlList.add(mappingPaymentDetail(rs));
			}
			DBUtil.close(rs);
			DBUtil.close(statement);
		} catch (SQLException ex) {
			// SQL errors are rethrown as TException; the finally block closes the connection on
			// both paths.
			throw new TException(ex);
		} finally {
			DBUtil.close(conn);
		}

		return dtlList;
	}

	/**
	 * 支払明細情報マッピング処理
	 * 
	 * @param rs
	 * @return 支払明細情報
	 * @throws SQLException
	 */
	protected PaymentDetail mappingPaymentDetail(ResultSet rs) throws SQLException {

		// Going through createPaymentDetail lets a subclass fill a subtype with these same
		// columns.
		PaymentDetail entity = createPaymentDetail();

		entity.setCompanyCode(rs.getString("KAI_CODE"));
		entity.setAcceptNo(rs.getString("HMS_UTK_NO"));
		entity.setInvoiceNo(rs.getString("HMS_SEI_NO"));
		entity.setPaymentMethodCode(rs.getString("HMS_SIHA_HOU_CODE"));
		entity.setCurrencyCode(rs.getString("HMS_CUR_CODE"));
		entity.setPaymentCustomerCode(rs.getString("HMS_SIHA_CODE"));
		entity.setPaymentTermsCode(rs.getString("HMS_TJK_CODE"));

		return entity;
	}

	/**
	 * 支払明細情報作成処理
	 * 
	 * @return 支払明細情報
	 */
	protected PaymentDetail createPaymentDetail() {
		return new PaymentDetail();
	}

	/**
	 * EB情報を取得する
	 * 
	 * @param companyCode
	 * @param paymentMethodCode
	 * @return EB情報
	 */
	public EBRelation getEBRelation(String companyCode, String paymentMethodCode) {
		try {
			// A null or empty argument returns null before the cache is read or reloaded.
			if (Util.isNullOrEmpty(companyCode) || Util.isNullOrEmpty(paymentMethodCode)) {
				return null;
			}

			// The map holds every EB row of one company code. It is refilled when a call passes
			// another company; calls for the same company only look up in it. The map is
			// created before the load, so a failed load leaves it empty and is not retried.
			if (ebMap == null || !companyCode.equals(ebMapCompanyCode)) {
				ebMap = new HashMap<String, EBRelation>();
				ebMapCompanyCode = companyCode;

				List<EBRelation> list = getEBRelations(companyCode);

				if (list != null && list.size() > 0) {

					for (EBRelation bean : list) {
						// The key is built the same way as the lookup key below: company "C1" and
						// method "02" give "C1<>02".
						String key = bean.getCompanyCode() + SEP + bean.getPaymentMethodCode();

						// If two rows share a key, the later row replaces the earlier one in the
						// map.
						ebMap.put(key, bean);
					}
				}
			}

			String key = companyCode + SEP + paymentMethodCode;

			return ebMap.get(key);
		} catch (TException e) {
			// The error goes to the shared handler and null is returned, so callers cannot tell a
			// failed load from a code with no EB row.
			ServerErrorHandler.handledException(e);
			return null;
		}
	}

	/**
	 * EB情報取得処理
	 * 
	 * @param companyCode
	 * @return EB情報リスト
	 * @throws TException
	 */
	protected List<EBRelation> getEBRelations(String companyCode) throws TException {
		// Passing an empty method code skips the HOH_CODE filter, so every EB row of the company
		// is returned.
		return getEBRelations(companyCode, "");
	}

	/**
	 * EB情報取得処理
	 * 
	 * @param companyCode
	 * @param paymentMethodCode
	 * @return EB情報リスト
	 * @throws TException
	 */
	protected List<EBRelation> getEBRelations(String companyCode, String paymentMethodCode) throws TException {

		List<EBRelation> dtlList = new LinkedList<EBRelation>();

		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add("SELECT");
			sql.add("  eb.KAI_CODE,");
			sql.add("  eb.HOH_CODE,");
			sql.add("  eb.TYPE_CODE,");
			sql.add("  eb.COL_1,");
			sql.add("  eb.COL_2,");
			sql.add("  eb.COL_3,");
			sql.add("  eb.COL_4,");
			sql.add("  eb.COL_5,");
			sql.add("  eb.COL_6,");
			sql.add("  eb.COL_7,");
			sql.add("  eb.COL_8,");
			sql.add("  eb.COL_9,");
			sql.add("  eb.COL_10 ");
			sql.add("FROM");
			sql.add("  AP_EB_REL eb");
			sql.add("WHERE eb.KAI_CODE = ?", companyCode);

			// The method filter is added only for a non-empty code, so null and "" both mean all
			// methods.
			if (!Util.isNullOrEmpty(paymentMethodCode)) {
				sql.add("  AND eb.HOH_CODE = ?", paymentMethodCode);
			}

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			while (rs.next()) {
				dtlList.add(mappingEBRelation(rs));
			}
			DBUtil.close(rs);
			DBUtil.close(statement);
		} catch (SQLException ex) {
			throw new TException(ex);
		} finally {
			DBUtil.close(conn);
		}

		return dtlList;
	}

	/**
	 * EB情報マッピング処理
	 * 
	 * @param rs
	 * @return EB情報
	 * @throws SQLException
	 */
	protected EBRelation mappingEBRelation(ResultSet rs) throws SQLException {

		// createEBRelation is a hook for subclasses that need a richer bean filled from the same
		// columns.
		EBRelation bean = createEBRelation();

		bean.setCompanyCode(rs.getString("KAI_CODE"));
		bean.setPaymentMethodCode(rs.getString("HOH_CODE"));
		bean.setTypeCode(rs.getString("TYPE_CODE"));
		bean.setColumn1(rs.getString("COL_1"));
		bean.setColumn2(rs.getString("COL_2"));
		bean.setColumn3(rs.getString("COL_3"));
		bean.setColumn4(rs.getString("COL_4"));
		bean.setColumn5(rs.getString("COL_5"));
		bean.setColumn6(rs.getString("COL_6"));
		bean.setColumn7(rs.getString("COL_7"));
		bean.setColumn8(rs.getString("COL_8"));
		bean.setColumn9(rs.getString("COL_9"));
		bean.setColumn10(rs.getString("COL_10"));

		return bean;
	}

	/**
	 * EB情報作成処理
	 * 
	 * @return EB情報
	 */
	protected EBRelation createEBRelation() {
		return new EBRelation();
	}

	/**
	 * 支払情報チェック
	 * 
	 * @return チェック結果リスト
	 * @throws TException
	 */
	public List<Message> inspect() throws TException {
		// Cleared on each call so messages from an earlier check do not build up. The returned
		// list is the field itself, so a later call also empties the list an earlier caller holds.
		errorList.clear();
		for (PaymentControl ctl : ctlList) {
			// Each subclass check reports its problems through addError instead of returning them.
			inspect(ctl);
		}
		return errorList;
	}

	/**
	 * 支払情報チェック
	 * 
	 * @param ctl
	 * @throws TException
	 */
	protected abstract void inspect(PaymentControl ctl) throws TException;

	/**
	 * 支払情報チェックエラー追加
	 * 
	 * @param acceptNo
	 * @param message
	 * @param bind
	 */
	protected void addError(String acceptNo, String message, Object... bind) {
		Message msg = new Message(message, bind);
		// The accept number is stored as the sub-message ID; FBManagerImpl.makeFB reads it back to
		// know which control a message belongs to.
		msg.setSubMessageID(acceptNo);
		errorList.add(msg);
	}

	/**
	 * 外部支払情報の作成
	 * 
	 * @return FileBinary
	 * @throws TException
	 */
	public List<FileBinary> convert() throws TException {

		// One file is built per control, in list order; an exception from any control ends the
		// loop and no list is returned.
		List<FileBinary> list = new ArrayList<FileBinary>(ctlList.size());
		for (PaymentControl ctl : ctlList) {
			FileBinary file = convert(ctl);
			list.add(file);
		}
		return list;
	}

	/**
	 * 外部支払情報の作成
	 * 
	 * @param ctl
	 * @return FileBinary
	 * @throws TException
	 */
	protected abstract FileBinary convert(PaymentControl ctl) throws TException;

}
