/*
 * Reads and writes time-charter contract data through TCContractDao, which is fetched from the
 * component container on every call. Reads build a TcContract from a header plus bunker, hire and
 * brokerage rows, and each hire row carries its schedule rows with their brokerage detail rows.
 * Writes set the header dates, call synchDetails and syncRowNo, write the header, and then rebuild
 * the detail tables through entryDtl. Headers returned by getTC_CTRT_HDR or getList get a
 * PaymentSetting attached, with lookups shared inside one call by a company/customer/code key.
 * Many reads return null rather than an empty list when nothing matches.
 */
package jp.co.zaltefen.trans2.tc.model.contract;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingManager;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingSearchCondition;
import jp.co.zaltefen.trans2.tc.excel.CharteringContractInformationExcel;
import jp.co.zaltefen.trans2.tc.excel.TCPaymentScheduleExcel;

/**
 * 用船契約マネージャ実装
 */
public class TCContractManagerImpl extends TModel implements TCContractManager {

	@Override
	public String getCode(TcContractSearchCondition condition) throws TException {
		TCContractDao dao = getDao();
		return dao.getCode(condition);
	}

	@Override
	public TC_CTRT_SCHEDULE_DTL getMaxSeqSchedule(TcContractSearchCondition condition) throws TException {
		// The invoice-done flag is set on the caller's own condition object, so it stays set after
		// this method returns.
		condition.setScheduleInvoiceDone(true);
		List<TC_CTRT_SCHEDULE_DTL> list = getDao().getTC_CTRT_SCHEDULE_DTL(condition, true);

		if (list == null || list.isEmpty()) {
			return null;
		}

		int countNo = 0;
		TC_CTRT_SCHEDULE_DTL maxDtl = null;

		for (TC_CTRT_SCHEDULE_DTL dtl : list) {

			// A row replaces the current pick unless its COUNT_NO is lower, or the counts are
			// equal and its start date is strictly earlier, its end date is strictly earlier, or
			// its hire display order is smaller; each test alone rejects it, and ties go to the
			// later row. Example: rows (count 2), (count 3, start day 5), (count 3, start day 3)
			// give the count-3 day-5 row. A first row with COUNT_NO 0 is taken because every date
			// test needs maxDtl, but if every COUNT_NO is negative nothing is picked and null is
			// returned.
			if (!(countNo > dtl.getCOUNT_NO()
				|| (countNo == dtl.getCOUNT_NO() && //
					((maxDtl != null && Util.isSmallerThenByYMDHMS(dtl.getSTR_DATE(), maxDtl.getSTR_DATE()) && !DateUtil
						.equals(dtl.getSTR_DATE(), maxDtl.getSTR_DATE())) //
						|| (maxDtl != null && Util.isSmallerThenByYMDHMS(dtl.getEND_DATE(), maxDtl.getEND_DATE()) && !DateUtil
							.equals(dtl.getEND_DATE(), maxDtl.getEND_DATE()))
					|| (maxDtl != null && dtl.getHireDispOdr() < maxDtl.getHireDispOdr()))))) {
				countNo = dtl.getCOUNT_NO();
				// The pick is a clone, so the returned object is not one of the DAO list's
				// elements.
				maxDtl = dtl.clone();
			}
		}
		return maxDtl;
	}

	@Override
	public TC_CTRT_SCHEDULE_DTL getMinDuedateDtl(TC_CTRT_HIRE bean) throws TException {
		TCContractDao dao = getDao();
		return dao.getMinDuedateDtl(bean);
	}

	/**
	 * TC 用船契約取得
	 * 
	 * @param condition
	 * @return TC_CTRT_HDR
	 * @throws TException
	 */
	protected TC_CTRT_HDR getTC_CTRT_HDR(TcContractSearchCondition condition) throws TException {
		List<TC_CTRT_HDR> list = getDao().getTC_CTRT_HDR(condition);
		if (list == null || list.isEmpty()) {
			return null;
		}

		// When several headers match, only the first one the DAO returns is used.
		return addPaymentSetting(list.get(0));
	}

	@Override
	public TcContract get(TcContractSearchCondition condition) throws TException {
		TCContractDao dao = getDao();
		// The bean comes from createTcContract so that a subclass can supply its own type.
		TcContract bean = createTcContract();

		// 用船契約
		TC_CTRT_HDR hdr = getTC_CTRT_HDR(condition);
		if (hdr == null) {
			return null;
		}
		// The detail queries below use a new condition built from this header's keys, so any extra
		// filters on the caller's condition do not narrow the details.
		bean.setHeader(hdr);

		// 条件設定
		TcContractSearchCondition headerCondition = setCondition(hdr);

		// 船用品
		List<TC_CTRT_BUNKER> list = dao.getTC_CTRT_BUNKER(headerCondition);
		// The bunker list is set only when non-empty, so otherwise the bean keeps whatever
		// createTcContract gave it.
		if (list != null && !list.isEmpty()) {
			bean.setBunkerDetails(list);
		}

		// 日直、ヤードチャーター明細
		bean.setHireDetails(getTC_CTRT_HIRE(headerCondition));

		// ブローカレージ明細
		List<TC_CTRT_BROKERAGE> brokerageList = dao.getTC_CTRT_BROKERAGE(headerCondition);
		if (brokerageList != null && !brokerageList.isEmpty()) {
			bean.setBrokerageDetails(brokerageList);
		}

		return bean;
	}

	/**
	 * 日直、ヤードチャーター明細取得
	 * 
	 * @param condition
	 * @return List TC_CTRT_HIRE
	 * @throws TException
	 */
	protected List<TC_CTRT_HIRE> getTC_CTRT_HIRE(TcContractSearchCondition condition) throws TException {
		List<TC_CTRT_HIRE> list = getDao().getTC_CTRT_HIRE(condition);
		if (list == null || list.isEmpty()) {
			return null;
		}

		for (TC_CTRT_HIRE dtl : list) {
			// This runs one schedule query per hire row, keyed by that row's HIRE_SEQ, and a hire
			// with no schedules gets null.
			dtl.setScheduleList(getTC_CTRT_SCHEDULE_DTL(setCondition(dtl)));
		}

		return list;
	}

	@Override
	public List<TC_CTRT_SCHEDULE_DTL> getTC_CTRT_SCHEDULE_DTL(TcContractSearchCondition condition) throws TException {
		// isOrder false, while the public getScheduleList(condition) passes true.
		return getScheduleList(condition, false);
	}

	@Override
	public List<TC_CTRT_HDR> getList(TcContractSearchCondition condition) throws TException {
		List<TC_CTRT_HDR> list = getDao().getTC_CTRT_HDR(condition);
		if (list == null || list.isEmpty()) {
			return null;
		}

		list = addPaymentSettingList(list);

		return list;
	}

	/**
	 * 船主スケジュール取得
	 * 
	 * @param condition
	 * @param isOrder
	 * @return List TC_CTRT_SCHEDULE_DTL
	 * @throws TException
	 */
	protected List<TC_CTRT_SCHEDULE_DTL> getScheduleList(TcContractSearchCondition condition, boolean isOrder)
		throws TException {

		TCContractDao dao = getDao();

		List<TC_CTRT_SCHEDULE_DTL> list = dao.getTC_CTRT_SCHEDULE_DTL(condition, isOrder);
		if (list == null || list.isEmpty()) {
			return null;
		}

		for (TC_CTRT_SCHEDULE_DTL sch : list) {
			// The caller's condition is overwritten with each row's keys before its brokerage
			// details are queried, so on return it holds the last row's keys; KaiCode is never
			// reset here.
			condition.setCompanyCode(sch.getCMP_CODE());
			condition.setCustomerCode(sch.getTRI_CODE());
			condition.setVesselCode(sch.getVSL_CODE());
			condition.setContractType(sch.getCNT_TYPE());
			condition.setContractNo(sch.getCNT_NO());
			condition.setHireSeq(sch.getHIRE_SEQ());
			condition.setScheduleNo(sch.getSCHEDULE_NO());

			sch.setBrokerageDtlList(dao.getTC_CTRT_BROKERAGE_DTL(condition)); // ブローカ明細伝票
		}

		return list;
	}

	@Override
	public List<TC_CTRT_SCHEDULE_DTL> getScheduleList(TcContractSearchCondition condition) throws TException {
		return getScheduleList(condition, true);
	}

	@Override
	public void delete(TcContractSearchCondition condition) throws TException {
		TCContractDao dao = getDao();
		// All six tables are deleted with the same condition, so how wide each delete reaches
		// depends only on the keys set on it.
		dao.deleteTC_CTRT_HDR(condition);
		dao.deleteTC_CTRT_BUNKER(condition);
		dao.deleteTC_CTRT_HIRE(condition);
		dao.deleteTC_CTRT_BROKERAGE(condition);
		dao.deleteTC_CTRT_SCHEDULE_DTL(condition);
		dao.deleteTC_CTRT_BROKERAGE_DTL(condition);
	}

	@Override
	public byte[] getExcel(TcContractSearchCondition condition) throws TException {
		try {
			List<TC_CTRT_HDR> list = getList(condition);

			if (list == null || list.isEmpty()) {
				return null;
			}

			// JPY decimal places go under keyCurrency and USD decimal places under funCurrency,
			// and the workbook is built with these two values.
			Map key = new HashMap();
			key.put("keyCurrency", getCompany().getJPY().getDecimalPoint());
			key.put("funCurrency", getCompany().getUSD().getDecimalPoint());

			CharteringContractInformationExcel exl = new CharteringContractInformationExcel(getUser().getLanguage());

			return exl.getExcel(list, key);

		} catch (Exception e) {
			// Every exception, a TException from getList included, leaves wrapped in a new
			// TException.
			throw new TException(e);
		}
	}

	@Override
	public byte[] getScheduleExcel(TcContractSearchCondition condition) throws TException {
		// The header is read first, but only an empty schedule list stops a workbook from being
		// produced.
		TC_CTRT_HDR hdr = getTC_CTRT_HDR(condition);
		List<TC_CTRT_SCHEDULE_DTL> list = getScheduleList(condition);

		if (list == null || list.isEmpty()) {
			return null;
		}

		TCPaymentScheduleExcel exl = new TCPaymentScheduleExcel(getUser().getLanguage(), getCompany());
		return exl.getExcel(hdr, list);
	}

	@Override
	public void entry(TcContract bean) throws TException {

		bean.getHeader().setINP_DATE(getNow());
		bean.synchDetails();

		bean.syncRowNo();
		getDao().insertTC_CTRT_HDR(bean.getHeader());

		// 明細情報登録
		entryDtl(bean);
	}

	/**
	 * 明細情報登録
	 * 
	 * @param bean
	 * @throws TException
	 */
	protected void entryDtl(TcContract bean) throws TException {

		TCContractDao dao = getDao();
		// This condition has no HIRE_SEQ, so the hire delete below removes every hire row of the
		// contract.
		TcContractSearchCondition condition = setCondition(bean.getHeader());

		// 日直・ヤードチャータのリストを取ってくる
		List<TC_CTRT_HIRE> hireList = dao.getTC_CTRT_HIRE(condition);
		// The stored hire rows are replaced by the ones saved now, once their HIRE_SEQ values
		// are read.
		dao.deleteTC_CTRT_HIRE(condition);
		// hireSeqs starts as all previously stored sequences, and sequences present in the new
		// hire list are struck off. Example: stored 1, 2 and 3 with new hires 1 and 3 leave 2,
		// whose schedule and brokerage detail rows are deleted at the end.
		List<Integer> hireSeqs = new ArrayList<Integer>();
		if (hireList != null && !hireList.isEmpty()) {
			for (TC_CTRT_HIRE hire : hireList) {
				hireSeqs.add(hire.getHIRE_SEQ());
			}
		}

		// 船用品
		if (bean.getBunkerDetails() != null) {
			for (TC_CTRT_BUNKER dtl : bean.getBunkerDetails()) {
				dao.insertTC_CTRT_BUNKER(dtl);
			}
		}

		// 日直・ヤードチャータ
		if (bean.getHireDetails() != null) {
			// Schedules are cleared at contract level only when hire details are supplied. With a
			// null hire list no sequence is struck off, so the final loop deletes schedule and
			// brokerage details for every old sequence.
			dao.deleteSchedule(condition); // スケジュール削除
			for (TC_CTRT_HIRE dtl : bean.getHireDetails()) {

				// リストから削除すべきSEQを選定
				if (hireSeqs.contains(dtl.getHIRE_SEQ())) {
					// Integer.valueOf makes remove work by value; passing the int would call
					// List.remove(int) and drop an element by index.
					hireSeqs.remove(Integer.valueOf(dtl.getHIRE_SEQ()));
				}

				dao.insertTC_CTRT_HIRE(dtl);

				if (dtl.getScheduleList() != null && !dtl.getScheduleList().isEmpty()) {
					// Schedule rows are synchronised and numbered before entrySchedule writes
					// them.
					dtl.synchDetails();
					dtl.syncRowNo();
					entrySchedule(dtl.getScheduleList());
				}
			}
		}

		// ブローカレージ情報
		if (bean.getBrokerageDetails() != null) {
			for (TC_CTRT_BROKERAGE dtl : bean.getBrokerageDetails()) {
				dao.insertTC_CTRT_BROKERAGE(dtl);
			}
		}

		// 追加時点で存在していないSEQがあれば削除
		if (!hireSeqs.isEmpty()) {
			for (Integer seq : hireSeqs) {
				// One condition object is reused, and its HIRE_SEQ is overwritten on each pass.
				condition.setHireSeq(seq);
				dao.deleteTC_CTRT_SCHEDULE_DTL(condition);
				dao.deleteTC_CTRT_BROKERAGE_DTL(condition);
			}
		}
	}

	@Override
	public void modify(TcContract bean) throws TException {
		TCContractDao dao = getDao();
		TcContractSearchCondition condition = setCondition(bean.getHeader());

		// 明細削除
		dao.deleteTC_CTRT_BUNKER(condition);
		dao.deleteTC_CTRT_BROKERAGE(condition);

		bean.getHeader().setUPD_DATE(getNow());
		bean.synchDetails();

		bean.syncRowNo();
		dao.modifyTC_CTRT_HDR(bean.getHeader());

		// 明細情報登録
		entryDtl(bean);
	}

	/**
	 * 船主スケジュール登録/更新
	 * 
	 * @param list 船主スケジュール一覧
	 * @throws TException
	 */
	protected void entrySchedule(List<TC_CTRT_SCHEDULE_DTL> list) throws TException {
		TCContractDao dao = getDao();
		for (TC_CTRT_SCHEDULE_DTL dtl : list) {
			// Slip-done rows are updated in place and their brokerage details are not written;
			// every other row is inserted together with its brokerage detail rows.
			if (dtl.isSlipDone()) {
				dao.modifyTC_CTRT_SCHEDULE_DTL(dtl);
			} else {
				dao.insertTC_CTRT_SCHEDULE_DTL(dtl);
				if (dtl.getBrokerageDtlList() != null) {
					for (TC_CTRT_BROKERAGE_DTL d : dtl.getBrokerageDtlList()) {
						dao.insertTC_CTRT_BROKERAGE_DTL(d);
					}
				}
			}
		}
	}

	@Override
	public void entrySchedule(TcContractSearchCondition condition, List<TC_CTRT_SCHEDULE_DTL> list) throws TException {
		TCContractDao dao = getDao();
		if (list != null && !list.isEmpty()) {

			for (TC_CTRT_SCHEDULE_DTL dtl : list) {
				// A row with no input date counts as new and gets INP_DATE; any other row gets
				// UPD_DATE instead.
				if (Util.isNullOrEmpty(dtl.getINP_DATE())) {
					dtl.setINP_DATE(getNow());
				} else {
					dtl.setUPD_DATE(getNow());
				}
				dtl.synchDetails();
				dtl.syncRowNo();
			}
			// Schedules matching the condition are deleted and then the whole list is written
			// again.
			dao.deleteSchedule(condition);
			entrySchedule(list);

		} else {

			// A null or empty list clears the schedule and brokerage detail rows that match the
			// condition.
			dao.deleteTC_CTRT_SCHEDULE_DTL(condition);
			dao.deleteTC_CTRT_BROKERAGE_DTL(condition);
		}
	}

	/**
	 * TC契約ヘッダから検索条件を設定
	 * 
	 * @param hdr
	 * @return TcContractSearchCondition 検索条件
	 */
	protected TcContractSearchCondition setCondition(TC_CTRT_HDR hdr) {
		// A new condition holding only the header's six key fields, with no hire or schedule
		// number.
		TcContractSearchCondition condition = createCondition();
		condition.setKaiCode(hdr.getKAI_CODE());
		condition.setCompanyCode(hdr.getCMP_CODE());
		condition.setVesselCode(hdr.getVSL_CODE());
		condition.setCustomerCode(hdr.getTRI_CODE());
		condition.setContractNo(hdr.getCNT_NO());
		condition.setContractType(hdr.getCNT_TYPE());
		return condition;
	}

	/**
	 * 日直契約TC契約明細から検索条件を設定
	 * 
	 * @param dtl
	 * @return TcContractSearchCondition 検索条件
	 */
	protected TcContractSearchCondition setCondition(TC_CTRT_HIRE dtl) {
		// Adds HIRE_SEQ to the contract keys, so queries are narrowed to one hire row's data.
		TcContractSearchCondition condition = createCondition();
		condition.setKaiCode(dtl.getKAI_CODE());
		condition.setCompanyCode(dtl.getCMP_CODE());
		condition.setVesselCode(dtl.getVSL_CODE());
		condition.setCustomerCode(dtl.getTRI_CODE());
		condition.setContractNo(dtl.getCNT_NO());
		condition.setContractType(dtl.getCNT_TYPE());
		condition.setHireSeq(dtl.getHIRE_SEQ());
		return condition;
	}

	/**
	 * TC契約の船用品情報から検索条件を設定
	 * 
	 * @param dtl
	 * @return TcContractSearchCondition 検索条件
	 */
	protected TcContractSearchCondition setCondition(TC_CTRT_BUNKER dtl) {
		// Same six contract keys as the header form, taken from a bunker row.
		TcContractSearchCondition condition = createCondition();
		condition.setKaiCode(dtl.getKAI_CODE());
		condition.setCompanyCode(dtl.getCMP_CODE());
		condition.setVesselCode(dtl.getVSL_CODE());
		condition.setCustomerCode(dtl.getTRI_CODE());
		condition.setContractNo(dtl.getCNT_NO());
		condition.setContractType(dtl.getCNT_TYPE());
		return condition;
	}

	/**
	 * 日直契約船主スケジュールから検索条件を設定
	 * 
	 * @param dtl
	 * @return TcContractSearchCondition 検索条件
	 */
	protected TcContractSearchCondition setCondition(TC_CTRT_SCHEDULE_DTL dtl) {
		// Carries HIRE_SEQ and SCHEDULE_NO, so the condition points at one schedule row.
		TcContractSearchCondition condition = createCondition();
		condition.setKaiCode(dtl.getKAI_CODE());
		condition.setCompanyCode(dtl.getCMP_CODE());
		condition.setVesselCode(dtl.getVSL_CODE());
		condition.setCustomerCode(dtl.getTRI_CODE());
		condition.setContractNo(dtl.getCNT_NO());
		condition.setContractType(dtl.getCNT_TYPE());
		condition.setHireSeq(dtl.getHIRE_SEQ());
		condition.setScheduleNo(dtl.getSCHEDULE_NO());
		return condition;
	}

	@Override
	public List<TC_CTRT_BROKERAGE> getTC_CTRT_BROKERAGE(TcContractSearchCondition condition) throws TException {
		return getDao().getTC_CTRT_BROKERAGE(condition);
	}

	/**
	 * 支払サイトの情報を付加
	 * 
	 * @param hdr ヘッダ情報
	 * @return 設定済ヘッダ情報
	 * @throws TException
	 */
	protected TC_CTRT_HDR addPaymentSetting(TC_CTRT_HDR hdr) throws TException {
		if (hdr == null) {
			return null;
		}

		// A one-element list lets the single header go through the same lookup path as getList.
		List<TC_CTRT_HDR> list = new ArrayList<TC_CTRT_HDR>();
		list.add(hdr);
		list = addPaymentSettingList(list);
		return list.get(0);
	}

	/**
	 * 支払サイトの情報を付加
	 * 
	 * @param list ヘッダ情報一覧
	 * @return 設定済ヘッダ情報一覧
	 * @throws TException
	 */
	protected List<TC_CTRT_HDR> addPaymentSettingList(List<TC_CTRT_HDR> list) throws TException {

		// The cache lives for this call only, so headers sharing a key trigger one
		// PaymentSettingManager query.
		Map<String, PaymentSetting> map = new HashMap<String, PaymentSetting>();
		PaymentSettingManager psManager = (PaymentSettingManager) getComponent(PaymentSettingManager.class);

		// One search condition is reused, and its three fields are overwritten for each header.
		PaymentSettingSearchCondition cond = new PaymentSettingSearchCondition();

		for (TC_CTRT_HDR bean : list) {
			// 支払条件
			String key = getPaymentSettingKey(bean);
			// Only hits are cached, so a key with no setting is queried again each time it comes
			// up.
			if (map.containsKey(key)) {
				bean.setPaymentSetting(map.get(key));
				continue;
			}

			cond.setCompanyCode(bean.getKAI_CODE());
			cond.setCustomerCode(bean.getTRI_CODE());
			cond.setCode(bean.getTJK_CODE());
			List<PaymentSetting> psList = psManager.get(cond);

			if (psList == null || psList.isEmpty()) {
				continue;
			}

			// Only the first matching setting is attached and cached.
			bean.setPaymentSetting(psList.get(0));
			map.put(key, psList.get(0));

		}
		return list;
	}

	/**
	 * 支払条件情報のkeyを取得
	 * 
	 * @param hdr
	 * @return key ( KAI_CODE<>TRI_CODE<>TJK_CODE )
	 */
	protected String getPaymentSettingKey(TC_CTRT_HDR hdr) {
		// Example: KAI_CODE A, TRI_CODE B and TJK_CODE C give "A<>B<>C", and a null field is
		// appended as "null".
		StringBuilder sb = new StringBuilder();
		sb.append(hdr.getKAI_CODE());
		sb.append("<>");
		sb.append(hdr.getTRI_CODE());
		sb.append("<>");
		sb.append(hdr.getTJK_CODE());
		return sb.toString();
	}

	/**
	 * ＤＡＯを返す
	 * 
	 * @return ＤＡＯ
	 */
	protected TCContractDao getDao() {
		return (TCContractDao) getComponent(TCContractDao.class);
	}

	/**
	 * 継承先で独自にする場合用
	 * 
	 * @return TC契約Dto
	 */
	protected TcContract createTcContract() {
		return new TcContract();
	}

	/**
	 * 継承先で独自にする場合用
	 * 
	 * @return 検索条件
	 */
	protected TcContractSearchCondition createCondition() {
		return new TcContractSearchCondition();
	}

	@Override
	public void unlockHeader(TcContractSearchCondition condition) throws TException {
		getDao().unlockHeader(condition);
	}

	@Override
	public void unlockSchedule(TcContractSearchCondition condition) throws TException {
		getDao().unlockSchedule(condition);
	}

	@Override
	public void unlock(TcContractSearchCondition condition) throws TException {
		// The header lock is released before the schedule lock, in the reverse of the order lock
		// takes them.
		unlockHeader(condition);
		unlockSchedule(condition);
	}

	@Override
	public void unlockAll() throws TException {
		getDao().unlockAll();
	}

	@Override
	public void lock(TcContractSearchCondition condition) throws TException {
		getDao().lockHeader(condition);
		getDao().lockSchedule(condition);
	}

	@Override
	public void lockBunker(TC_CTRT_BUNKER bean) throws TException {
		TcContractSearchCondition condition = setCondition(bean);
		// Only the header is locked, using the contract keys taken from the bunker row.
		getDao().lockHeader(condition);
	}

	@Override
	public List<TC_CTRT_SCHEDULE_DTL> getInvoiceScheduleList(TcContractSearchCondition condition) throws TException {
		TCContractDao dao = getDao();

		// isOrder false, unlike the true used per row in getInvoiceList.
		List<TC_CTRT_SCHEDULE_DTL> list = dao.getInvoiceScheduleList(condition, false);
		if (list == null || list.isEmpty()) {
			return null;
		}

		return list;
	}

	@Override
	public List<TC_CTRT_BUNKER> getInvoiceBunkerList(TcContractSearchCondition condition, String slipNo)
		throws TException {
		return getDao().getInvoiceBunkerList(condition, slipNo);
	}

	@Override
	public TcContract getInvoiceList(List<TC_CTRT_SCHEDULE_DTL> scheduleList) throws TException {
		TCContractDao dao = getDao();
		TcContract bean = null;

		// The header comes from the first schedule row's keys, and every row's schedules are added
		// to that one bean; an empty input list returns null.
		for (TC_CTRT_SCHEDULE_DTL dtl : scheduleList) {
			TcContractSearchCondition condition = setCondition(dtl);

			if (bean == null) {
				bean = createTcContract();
				TC_CTRT_HDR hdr = getTC_CTRT_HDR(condition);
				if (hdr == null) {
					return null;
				}
				bean.setHeader(hdr);
			}

			// The schedule is locked before it is read. If any later read returns nothing, null is
			// returned and locks already taken for earlier rows are not released here.
			dao.lockSchedule(condition);

			List<TC_CTRT_SCHEDULE_DTL> list = dao.getInvoiceScheduleList(condition, true);
			if (list == null || list.isEmpty()) {
				return null;
			}

			for (TC_CTRT_SCHEDULE_DTL sch : list) {
				// The loop condition is narrowed to each row's hire and schedule numbers before
				// that row's brokerage details are fetched.
				condition.setHireSeq(sch.getHIRE_SEQ());
				condition.setScheduleNo(sch.getSCHEDULE_NO());
				sch.setBrokerageDtlList(dao.getTC_CTRT_BROKERAGE_DTL(condition)); // ブローカ明細伝票
			}

			bean.addSchedule(list);
		}

		return bean;
	}

	@Override
	public TC_CTRT_SCHEDULE_DTL getOffHireSchedule(TcContractSearchCondition condition) throws TException {
		TCContractDao dao = getDao();

		List<TC_CTRT_SCHEDULE_DTL> schList = dao.getTC_CTRT_SCHEDULE_DTL(condition, false);

		if (schList == null || schList.isEmpty()) {
			return null;
		}

		for (TC_CTRT_SCHEDULE_DTL d : schList) {
			if (d.isReviseBase()) {
			}

		}

		// The result is the first row the DAO returns when isOrder is false.
		return schList.get(0);
	}

	@Override
	public TC_CTRT_HDR getScheduleContract(TC_CTRT_SCHEDULE_DTL bean) throws TException {
		// The header lookup uses the schedule row's contract keys, and the hire and schedule
		// numbers also set on the condition go to getTC_CTRT_HDR as well.
		TcContractSearchCondition condition = setCondition(bean);
		return getTC_CTRT_HDR(condition);
	}

	@Override
	public void updateLinkedSchedule(TcContractSearchCondition condition) throws TException {
		getDao().updateLinkedSchedule(condition);
	}

	@Override
	public void updateUnlinkedSchedule(TcContractSearchCondition condition) throws TException {
		getDao().updateUnlinkedSchedule(condition);

	}

	@Override
	public void updateLinkedBunker(TcContractSearchCondition condition, String slipNo, Date slipDate)
		throws TException {
		getDao().updateLinkedBunker(condition, slipNo, slipDate);
	}

	@Override
	public void updateUnlinkedBunker(TcContractSearchCondition condition, String slipNo, Date slipDate)
		throws TException {
		getDao().updateUnlinkedBunker(condition, slipNo, slipDate);
	}
}
