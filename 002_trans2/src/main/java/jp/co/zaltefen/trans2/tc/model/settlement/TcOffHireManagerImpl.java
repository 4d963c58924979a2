/*
 * Reads, saves and deletes off-hire vouchers, each made of a header row plus loss, bunker and
 * other detail rows, through a DAO taken from the component container, and sets or releases
 * exclusive locks keyed on the voucher number. get loads the first matching header, then its loss
 * rows, attaching a contract schedule to each loss row that has a schedule number, then the bunker
 * and other rows. entry saves by first deleting any rows already stored under the voucher number
 * and then inserting header and details again, issuing a new number first when none is set. The
 * slip and tax updates pass straight through to the DAO.
 */
package jp.co.zaltefen.trans2.tc.model.settlement;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.security.CodeExclusiveManager;
import jp.co.zaltefen.trans2.tc.model.contract.TCContractManager;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_SCHEDULE_DTL;
import jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition;

public class TcOffHireManagerImpl extends TModel implements TcOffHireManager {

	/** 排他 */
	protected static final String PROCESS_DIVISION = "O";

	/** 接頭文字 */
	protected static final String PREFIX = "TC-OFFHIRE";

	/**
	 * Returns null when no header matches; only the first header is kept, and every detail query
	 * reuses the same condition, so the details follow the condition rather than the chosen
	 * header.
	 */
	public TC_OFF_HIRE get(SettlementSlipCondition condition) throws TException {

		TcOffHireDao dao = getDao();

		List<TC_OFF_HIRE> list = dao.getTC_OFF_HIRE(condition);

		if (list == null || list.isEmpty()) {
			return null;
		}

		TC_OFF_HIRE bean = list.get(0);

		List<TC_OFF_HIRE_LOSS> lossList = dao.getTC_OFF_HIRE_LOSS(condition);

		// A null loss list skips the schedule step but is still set on the header unchanged.
		if (lossList != null) {
			for (TC_OFF_HIRE_LOSS dtl : lossList) {

				// 船料Noがある場合（船料Noがある場合のみ、スケジュールが存在する）
				if (dtl.getSCHEDULE_NO() != -1) {
					// スケジュールをセットする
					dtl.setScheduleBean(getSchedule(bean, dtl));
				}

			}
		}

		// 明細をセット
		bean.setOffHireLossList(lossList);
		// Bunker and other lists are set exactly as the DAO returns them, including null or empty.
		bean.setOffHireBunkerList(dao.getTC_OFF_HIRE_BUNKER(condition));
		bean.setOffHireOtherList(dao.getTC_OFF_HIRE_OTHERS(condition));

		return bean;
	}

	/**
	 * Runs the same DAO query as getInputList; the two methods differ only in name.
	 */
	public List<TC_OFF_HIRE> getList(SettlementSlipCondition condition) throws TException {
		return getDao().getList(condition);
	}
	
	public List<TC_OFF_HIRE> getInputList(SettlementSlipCondition condition) throws TException {
		return getDao().getList(condition);
	}

	/**
	 * スケジュールを取得する
	 * 
	 * @param bean
	 * @param dtl
	 * @return スケジュール
	 * @throws TException
	 */
	protected TC_CTRT_SCHEDULE_DTL getSchedule(TC_OFF_HIRE bean, TC_OFF_HIRE_LOSS dtl) throws TException {

		// 検索条件
		TcContractSearchCondition condition = new TcContractSearchCondition();

		// Contract keys come from the header, while hire sequence and schedule number come from
		// the loss row, so each loss row can point at a different schedule line.
		condition.setKaiCode(bean.getKAI_CODE());
		condition.setCompanyCode(bean.getCMP_CODE());
		condition.setVesselCode(bean.getVSL_CODE());
		condition.setCustomerCode(bean.getCHARTERER_CODE());
		condition.setContractNo(bean.getCNT_NO());
		condition.setContractType(bean.getCNT_TYPE());
		condition.setHireSeq(dtl.getHIRE_SEQ());
		condition.setScheduleNo(dtl.getSCHEDULE_NO());

		TCContractManager manager = (TCContractManager) getComponent(TCContractManager.class);

		List<TC_CTRT_SCHEDULE_DTL> list = manager.getScheduleList(condition);

		// With no match the loss row keeps a null schedule bean; with several, the first one wins.
		if (list == null || list.isEmpty()) {
			return null;
		}

		return list.get(0);
	}

	/**
	 * The header's KAI_CODE is used as the company code and VOUCHER_NO as the off-hire number, and
	 * the header plus all three detail tables are removed under that key.
	 */
	public void delete(TC_OFF_HIRE bean) throws TException {

		SettlementSlipCondition condition = new SettlementSlipCondition();
		condition.setCompanyCode(bean.getKAI_CODE());
		condition.setOFF_HIRE_NO(bean.getVOUCHER_NO());

		TcOffHireDao dao = getDao();

		// ヘッダと明細
		dao.deleteTC_OFF_HIRE(condition);
		dao.deleteTC_OFF_HIRE_LOSS(condition);
		dao.deleteTC_OFF_HIRE_BUNKER(condition);
		dao.deleteTC_OFF_HIRE_OTHERS(condition);

	}

	/**
	 * The voucher date is the off-hire start reduced to a date, and it also sets the month part of
	 * a newly issued number.
	 */
	public void entry(TC_OFF_HIRE bean) throws TException {

		// 伝票日付
		bean.setVOUCHER_DATE(DateUtil.toYMDDate(bean.getOFF_HIRE_FROM()));

		// A blank number means a new voucher, which gets a number and INP_DATE; otherwise UPD_DATE
		// is stamped and the stored rows are deleted so that re-inserting them does not clash with
		// the old ones.
		if (Util.isNullOrEmpty(bean.getVOUCHER_NO())) {
			// 新規番号発行
			bean.setVOUCHER_NO(newRefNo(bean.getKAI_CODE(), bean.getVOUCHER_DATE()));
			// 登録日付
			bean.setINP_DATE(getNow());

		} else {
			// 更新日付
			bean.setUPD_DATE(getNow());

			// 既存データを削除
			delete(bean);
		}

		// 各明細に伝票情報を反映
		bean.synchDetails();
		// Runs after the voucher number is settled, so the details pick up the final number.
		bean.syncRowNo();

		TcOffHireDao dao = getDao();

		// ヘッダと明細
		dao.entryTC_OFF_HIRE(bean);

		// Loss rows are inserted with no null check, while the bunker and other lists below are
		// skipped when null or empty.
		for (TC_OFF_HIRE_LOSS d : bean.getOffHireLossList()) {
			dao.entryTC_OFF_HIRE_LOSS(d);
		}

		if (bean.getOffHireBunkerList() != null && !bean.getOffHireBunkerList().isEmpty()) {
			for (TC_OFF_HIRE_BUNKER d : bean.getOffHireBunkerList()) {
				dao.entryTC_OFF_HIRE_BUNKER(d);
			}
		}

		if (bean.getOffHireOtherList() != null && !bean.getOffHireOtherList().isEmpty()) {
			for (TC_OFF_HIRE_OTHERS d : bean.getOffHireOtherList()) {
				dao.entryTC_OFF_HIRE_OTHERS(d);
			}
		}
	}

	/**
	 * 伝票情報を更新
	 * 
	 * @param condition
	 * @param compCode
	 * @param slipNo
	 * @param slipDate
	 * @param dtlSlipNo
	 * @throws TException
	 */
	public void updateSlipInfo(SettlementSlipCondition condition, String compCode, String slipNo, Date slipDate, int dtlSlipNo)
		throws TException {
		// Delegates directly to the DAO, with no lock or check in this layer.
		getDao().updateSlipInfo(condition, compCode, slipNo, slipDate, dtlSlipNo);
	}

	/**
	 * 伝票使用状況を解除
	 * 
	 * @param compCode
	 * @param slipNo
	 * @param slipDate
	 * @throws TException
	 */
	public void removeSlipInfo(String compCode, String slipNo, Date slipDate) throws TException {
		getDao().removeSlipInfo(compCode, slipNo, slipDate);
	}

	/**
	 * 税情報を更新する。
	 * 
	 * @param bean
	 * @throws TException
	 */
	public void updateTaxInfo(TC_OFF_HIRE_LOSS bean) throws TException {
		getDao().updateTaxInfo(bean);
	}

	/**
	 * 新規伝票番号発行
	 * 
	 * @param companyCode 会社コード
	 * @param voucherDate 伝票日付
	 * @return 伝票番号
	 */
	protected String newRefNo(String companyCode, Date voucherDate) {
		// 伝票番号の年月部分
		int year = DateUtil.getYear(voucherDate);
		// Year and month both come from the voucher date that entry derived from the off-hire
		// start.
		int month = DateUtil.getMonth(voucherDate);

		// Pads single-digit months: month 3 gives "0" and a month part of "03" after the year,
		// while month 11 gets no padding.
		String zero = (month < 10) ? "0" : "";

		String ref = year + zero + month;

		// 新規番号発行
		String no = BizUtil.getAutoNumber(companyCode, getUserCode(), PREFIX + ref, 1, 3);

		// 伝票番号生成
		StringBuilder sb = new StringBuilder();
		// The result is the prefix, then year and month, then the number issued under the counter
		// key PREFIX + ref, so numbering runs per company and per year-month.
		sb.append(PREFIX);
		sb.append(ref);
		sb.append(no);

		return sb.toString();
	}

	/**
	 * 排他
	 * 
	 * @param bean
	 * @throws TException
	 */
	public void lock(TC_OFF_HIRE bean) throws TException {
		// 排他ﾛｯｸ処理

		CodeExclusiveManager exclusiveManager = (CodeExclusiveManager) getComponent(CodeExclusiveManager.class);

		// lock and unlock must be given the same voucher number, since both use division "O", the
		// voucher number and the same "1" argument.
		exclusiveManager.exclude(PROCESS_DIVISION, bean.getVOUCHER_NO(), "1");
	}

	/**
	 * 排他解除
	 * 
	 * @param bean
	 * @throws TException
	 */
	public void unlock(TC_OFF_HIRE bean) throws TException {

		CodeExclusiveManager exclusiveManager = (CodeExclusiveManager) getComponent(CodeExclusiveManager.class);

		exclusiveManager.cancelExclude(PROCESS_DIVISION, bean.getVOUCHER_NO(), "1");
	}

	/**
	 * ログインユーザの排他解除
	 * 
	 * @throws TException
	 */
	public void unlockAll() throws TException {

		CodeExclusiveManager exclusiveManager = (CodeExclusiveManager) getComponent(CodeExclusiveManager.class);
		// Releases without naming a voucher, unlike unlock, which releases one voucher number.
		exclusiveManager.cancelExclude();
	}

	/**
	 * @return DAO
	 */
	protected TcOffHireDao getDao() {
		// The DAO is looked up on each call; get keeps one reference for its several queries.
		return (TcOffHireDao) getComponent(TcOffHireDao.class);
	}

}
