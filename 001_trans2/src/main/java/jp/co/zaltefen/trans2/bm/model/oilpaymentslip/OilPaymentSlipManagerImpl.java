/*
 * Loads BM_BUNKER_DTL payment rows through the DAO and attaches vessel, port, item, customer and
 * tax master records to them, then turns a selected set of rows into a journal slip. Both entry
 * methods first undo any earlier slip with the same number by cancelling its settlement marks and
 * deleting its rows. They then write the rows under the resulting slip number and stamp that
 * number onto the paired payment rows. Rows handed to a slip screen are locked through
 * CodeExclusiveManager under type "O", keyed by slip number and line number. Slip locking, reports
 * and history go through SlipManager.
 */
package jp.co.zaltefen.trans2.bm.model.oilpaymentslip;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.define.BunkerDataType;
import jp.co.zaltefen.trans2.bm.define.OilPriceType;
import jp.co.zaltefen.trans2.bm.model.bmitem.BMItem;
import jp.co.zaltefen.trans2.bm.model.bmitem.BMItemManager;
import jp.co.zaltefen.trans2.bm.model.bmitem.BMItemSearchCondition;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControl;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.customer.CustomerManager;
import jp.co.zaltefen.trans2.model.customer.CustomerSearchCondition;
import jp.co.zaltefen.trans2.model.port.Port;
import jp.co.zaltefen.trans2.model.port.PortManager;
import jp.co.zaltefen.trans2.model.port.PortSearchCondition;
import jp.co.zaltefen.trans2.model.security.CodeExclusiveManager;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipLogic;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.parts.SlipNoCreator;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxManager;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxSearchCondition;
import jp.co.zaltefen.trans2.model.vessel.Vessel;
import jp.co.zaltefen.trans2.model.vessel.VesselManager;
import jp.co.zaltefen.trans2.model.vessel.VesselSearchCondition;

/**
 * 燃料油月次仕訳マネージャ
 */
public class OilPaymentSlipManagerImpl extends TModel implements OilPaymentSlipManager {

	/** キーの区切り文字 */
	protected static final String KEY_SEP = "<>";

	/**
	 * @return dao を戻します。
	 */
	protected OilPaymentSlipDao getDao() {
		// Each getter here looks the component up again on every call; no instance is kept in a
		// field.
		return (OilPaymentSlipDao) getComponent(OilPaymentSlipDao.class);
	}

	/**
	 * @return factory を戻します。
	 */
	protected OilPaymentSlipFactory getFactory() {
		return (OilPaymentSlipFactory) getComponent(OilPaymentSlipFactory.class);
	}

	/**
	 * 燃料油月次データの検索（支払）
	 * 
	 */
	@Override
	public List<BM_BUNKER_DTL> get(OilPaymentSearchCondition condition) throws TException {

		// Rows come straight from the DAO, and setupDetails then fills in their master objects in
		// place, so the caller receives the same list enriched.
		List<BM_BUNKER_DTL> list = getDao().get(condition);
		setupDetails(list);
		return list;
	}

	/**
	 * 指定伝票番号・行番号に紐づく、全ての支払情報を返す
	 * 
	 * @param slipNo
	 * @param gyoNo
	 * @return
	 * @throws TException
	 */
	@Override
	public List<BM_BUNKER_DTL> getPaymentList(String slipNo, int gyoNo) throws TException {

		// Restricting to the login company plus a settlement slip number and line number returns
		// the payment rows settled against that one slip line.
		OilPaymentSearchCondition condition = createOilPaymentSearchCondition();
		condition.setCompany(getCompany());
		condition.setSeisannSlipNo(slipNo);
		condition.setSeisanGyoNo(gyoNo);

		List<BM_BUNKER_DTL> list = getDao().get(condition);
		setupDetails(list);
		return list;
	}

	/**
	 * @return OilPaymentSearchCondition
	 */
	protected OilPaymentSearchCondition createOilPaymentSearchCondition() {
		return new OilPaymentSearchCondition();
	}

	/**
	 * マスタ項目を設定
	 * 
	 * @param list
	 * @throws TException
	 */
	public void setupDetails(List<BM_BUNKER_DTL> list) throws TException {

		// Managers and search conditions are created once per call and reused for every row; only
		// the company and code are reset before each query.
		VesselManager vesselMng = (VesselManager) getComponent(VesselManager.class);
		PortManager portMng = (PortManager) getComponent(PortManager.class);
		BMItemManager bmItemMng = (BMItemManager) getComponent(BMItemManager.class);
		CustomerManager triMng = (CustomerManager) getComponent(CustomerManager.class);
		ConsumptionTaxManager taxMng = (ConsumptionTaxManager) getComponent(ConsumptionTaxManager.class);

		VesselSearchCondition vesCon = new VesselSearchCondition();;
		PortSearchCondition portCon = new PortSearchCondition();
		BMItemSearchCondition bmItemCon = new BMItemSearchCondition();
		CustomerSearchCondition triCon = new CustomerSearchCondition();
		ConsumptionTaxSearchCondition taxCon = new ConsumptionTaxSearchCondition();

		// These maps cache lookups for this call only, keyed as company + KEY_SEP + code; company
		// "A" and vessel "X1" give the key "A<>X1". A code with no master is never cached, so each
		// later row with that code queries again.
		Map<String, Vessel> vesselMap = new TreeMap<String, Vessel>();
		Map<String, Port> portMap = new TreeMap<String, Port>();
		Map<String, BMItem> bmItemMap = new TreeMap<String, BMItem>();
		Map<String, Customer> triMap = new TreeMap<String, Customer>();
		Map<String, ConsumptionTax> taxMap = new TreeMap<String, ConsumptionTax>();

		String companyCode = getCompanyCode();

		for (BM_BUNKER_DTL dtl : list) {

			// 船舶マスタ抽出
			String vCode = dtl.getVesselCode();
			if (!Util.isNullOrEmpty(vCode)) {
				Vessel vessel = vesselMap.get(companyCode + KEY_SEP + vCode);
				if (vessel == null) {
					vesCon.setCompanyCode(companyCode);
					vesCon.setCode(vCode);
					List<Vessel> vessels = vesselMng.get(vesCon);
					// When several masters match, the first one returned is used.
					if (!vessels.isEmpty()) {
						vessel = vessels.get(0);
						vesselMap.put(companyCode + KEY_SEP + vCode, vessel);
					}
				}
				// If no vessel was found this sets null, replacing whatever the row held; blank
				// codes skip the setter entirely. The four blocks below follow the same pattern.
				dtl.setVessel(vessel);
			}

			// 港マスタ抽出
			String pCode = dtl.getPortCode();
			if (!Util.isNullOrEmpty(pCode)) {
				Port port = portMap.get(companyCode + KEY_SEP + pCode);
				if (port == null) {
					portCon.setCompanyCode(companyCode);
					portCon.setCode(pCode);
					List<Port> ports = portMng.get(portCon);
					if (!ports.isEmpty()) {
						port = ports.get(0);
						portMap.put(companyCode + KEY_SEP + pCode, port);
					}
				}
				dtl.setPort(port);
			}

			// 勘定項目マスタ抽出
			String bCode = dtl.getBmItemCode();
			if (!Util.isNullOrEmpty(bCode)) {
				BMItem bmItem = bmItemMap.get(companyCode + KEY_SEP + bCode);
				if (bmItem == null) {
					bmItemCon.setCompanyCode(companyCode);
					bmItemCon.setCode(bCode);
					List<BMItem> bmItems = bmItemMng.get(bmItemCon);
					if (!bmItems.isEmpty()) {
						bmItem = bmItems.get(0);
						bmItemMap.put(companyCode + KEY_SEP + bCode, bmItem);
					}
				}
				dtl.setBMItem(bmItem);
			}

			// 取引先マスタ抽出
			String tCode = dtl.getTateCode();
			if (!Util.isNullOrEmpty(tCode)) {
				Customer tri = triMap.get(companyCode + KEY_SEP + tCode);
				if (tri == null) {
					triCon.setCompanyCode(companyCode);
					triCon.setCode(tCode);
					List<Customer> triItems = triMng.get(triCon);
					if (!triItems.isEmpty()) {
						tri = triItems.get(0);
						triMap.put(companyCode + KEY_SEP + tCode, tri);
					}
				}
				dtl.setTate(tri);
			}

			// 消費税マスタ抽出
			String zCode = dtl.getZeiCode();
			if (!Util.isNullOrEmpty(zCode)) {
				ConsumptionTax tax = taxMap.get(companyCode + KEY_SEP + zCode);
				if (tax == null) {
					taxCon.setCompanyCode(companyCode);
					taxCon.setCode(zCode);
					List<ConsumptionTax> taxs = taxMng.get(taxCon);
					if (!taxs.isEmpty()) {
						tax = taxs.get(0);
						taxMap.put(companyCode + KEY_SEP + zCode, tax);
					}
				}
				dtl.setTax(tax);
			}
		}

	}

	/**
	 * 選択したデータの仕訳情報取得
	 * 
	 * @param hdr
	 * @param doLock true:排他する
	 * @return 月次データに対しての仕訳情報
	 * @throws TException
	 */
	@Override
	public Slip getSlip(SWK_HDR hdr, Boolean doLock) throws TException {

		SlipCondition param = new SlipCondition();
		param.setCompanyCode(getCompanyCode());
		param.setSlipNo(hdr.getSWK_DEN_NO());
		param.setCurrencyType(CurrencyType.KEY);

		// The slip number must exist: an empty header list makes header.get(0) throw
		// IndexOutOfBoundsException.
		List<SWK_HDR> header = getSlipManager().getHeader(param);

		if (!SlipLogic.isGroupAccounting()) {
			// Auto division is set after the header query, so it affects only the detail query
			// below, and only when group accounting is off.
			param.setAutoDivision(0);
		}
		param.addOrder("SWK_DEN_NO", "SWK_GYO_NO");
		Slip slip = getSlipManager().getSlip(header.get(0), param);

		// doLock is a Boolean, so passing null throws NullPointerException on unboxing.
		if (doLock) {
			getSlipManager().lock(slip);
		}

		return slip;
	}

	/**
	 * 選択した伝票のレポート取得
	 * 
	 * @param slipNo
	 * @return レポートbyte[]
	 * @throws TException
	 */
	public byte[] getReport(String slipNo) throws TException {

		SlipCondition param = new SlipCondition();
		param.setCompanyCode(getCompanyCode());
		param.setSlipNo(slipNo);
		param.setCurrencyType(CurrencyType.KEY);

		// Every slip stored under the number is passed together to build one report.
		List<Slip> list = getSlipManager().getSlip(param);

		return getSlipManager().getReport(list);
	}

	/**
	 * 仕訳ロック解除
	 * 
	 * @param slip
	 * @throws TException
	 */
	@Override
	public void unlock(Slip slip) throws TException {

		// A null slip or one without a number is skipped, so unlocking a slip that was never
		// entered does nothing.
		if (slip != null && !Util.isNullOrEmpty(slip.getSlipNo())) {
			getSlipManager().unlock(slip);
		}
	}

	/**
	 * 仕訳ロック解除
	 * 
	 * @param slipTypes
	 * @throws TException
	 */
	@Override
	public void unlockAll(List<String> slipTypes) throws TException {
		// Each slip type is unlocked separately, in list order.
		for (String slipType : slipTypes) {
			getSlipManager().unlockAll(slipType);
		}
	}

	/**
	 * ログイン会社のみ仕訳ロック解除
	 * 
	 * @param companyCode
	 * @throws TException
	 */
	@Override
	public void unlockAll(String companyCode) throws TException {
		getSlipManager().unlockAll(companyCode);
	}

	/**
	 * 仕訳入力チェック
	 * 
	 * @param slip
	 * @return エラーメッセージリスト
	 * @throws TException
	 */
	@Override
	public List<Message> checkError(Slip slip) throws TException {
		return null;
	}

	/**
	 * 選択したデータの仕訳登録(支払データ)
	 * 
	 * @param detail
	 * @param paymentList
	 * @param bmSlip 登録内容
	 * @param isPrint true:レポート出力する,false:レポート出力しない
	 * @return レポートbyte[]
	 * @throws TException
	 */
	@Override
	public byte[] entrySlip(List<BM_BUNKER_DTL> detail, List<BM_BUNKER_DTL> paymentList, Slip bmSlip, boolean isPrint)
		throws TException {

		// These four lists are index-aligned: element i of each describes paymentList row i, and
		// the DAO update receives them as parallel columns.
		List<String> slipNo = new ArrayList<String>();
		List<BigDecimal> fixCost = new ArrayList<BigDecimal>();
		List<Integer> paymentGyoNo = new ArrayList<Integer>();
		List<Integer> gyoNo = new ArrayList<Integer>();

		// A null or empty paymentList leaves all four lists empty, so the update and lock release
		// below receive empty lists.
		if (!Util.isNullOrEmpty(paymentList)) {
			for (int row = 0; row < paymentList.size(); row++) {
				slipNo.add(row, paymentList.get(row).getDenNo());
				fixCost.add(row, paymentList.get(row).getFixCost());
				paymentGyoNo.add(row, paymentList.get(row).getSeisanGyoNo());
				gyoNo.add(row, paymentList.get(row).getGyoNo());
			}
		}

		// 仕訳データがあるなら削除
		if (!Util.isNullOrEmpty(bmSlip.getSlipNo())) {
			// 履歴削除
			deleteDelHistory(bmSlip);

			// 支払管理の精算済み（精算伝票番号）へ "取消" していれる
			getDao().updateCancelSeisan(bmSlip.getSlipDate(), bmSlip.getSlipNo(), false);
			// The earlier slip is removed before the new one is built: its delete history goes
			// first, then its settlement marks are cancelled, then its detail rows are deleted by
			// slip number.
			getDao().delete(bmSlip.getSlipNo());
		}

		// 仕訳作成
		Slip slip = getFactory().createSlip(detail, bmSlip);

		// buildAndEntry may return slips for several companies; the loop keeps the last one whose
		// company matches the built slip.
		String companyCode = slip.getCompanyCode();
		Slip mySlip = null;

		// 仕訳登録
		List<Slip> slipList = getSlipManager().buildAndEntry(slip);

		for (Slip tslip : slipList) {// 自社分の仕訳を取り出す

			if (companyCode.equals(tslip.getCompanyCode())) {
				mySlip = tslip;
			}
		}

		// 伝票番号の系統はSlipEntryと同じにさせ、detに入れ込む
		for (BM_BUNKER_DTL bdtl : detail) {
			// If no returned slip matched the company, mySlip is still null and this throws
			// NullPointerException.
			bdtl.setDenNo(mySlip.getSlipNo());
		}

		// The rows are written only after they carry the new slip number.
		getDao().entry(detail);// 一括登録

		// Payment rows that already had a slip number keep it; only blank entries take the new
		// number.
		for (int row = 0; row < slipNo.size(); row++) {

			if (Util.isNullOrEmpty(slipNo.get(row))) {
				slipNo.set(row, mySlip.getSlipNo());// 精算に伝票番号をdtl内の伝番系統と同じ系統にさせる
			}
		}

		getDao().update(slipNo, fixCost, paymentGyoNo, gyoNo, mySlip);
		// The lock release uses the updated slipNo list, so entries filled in above are released
		// under the new number.
		getCodeExclusiveManager().cancelExclude("O", slipNo, gyoNo);

		// Without printing, an empty array is returned rather than null.
		if (isPrint) {
			return getReport(mySlip.getSlipNo());
		}

		return new byte[0];
	}

	/**
	 * 削除履歴があれば削除
	 * 
	 * @param slip
	 * @throws TException
	 */
	protected void deleteDelHistory(Slip slip) throws TException {

		// Slip history is deleted only when the DAO reports that a history row exists for this
		// slip.
		if (getDao().isDellHistory(slip)) {
			getSlipManager().deleteDelHistory(slip);
		}
	}

	/**
	 * 選択したデータの仕訳登録(支払データ)
	 * 
	 * @param detail
	 * @param paymentList
	 * @param bmSlip 登録内容
	 * @return 空のbyte[]
	 * @throws TException
	 */
	@Override
	public byte[] entryNonSlip(List<BM_BUNKER_DTL> detail, List<BM_BUNKER_DTL> paymentList, Slip bmSlip)
		throws TException {

		List<String> slipNo = new ArrayList<String>();
		List<BigDecimal> fixCost = new ArrayList<BigDecimal>();
		List<Integer> paymentGyoNo = new ArrayList<Integer>();
		List<Integer> gyoNo = new ArrayList<Integer>();

		if (!Util.isNullOrEmpty(paymentList)) {
			for (int row = 0; row < paymentList.size(); row++) {
				slipNo.add(row, paymentList.get(row).getDenNo());
				fixCost.add(row, paymentList.get(row).getFixCost());
				paymentGyoNo.add(row, paymentList.get(row).getSeisanGyoNo());
				gyoNo.add(row, paymentList.get(row).getGyoNo());
			}
		}

		// 仕訳データがあるなら削除
		if (!Util.isNullOrEmpty(bmSlip.getSlipNo())) {

			// 支払管理の精算済み（精算伝票番号）へ "取消" していれる
			getDao().updateCancelSeisan(bmSlip.getSlipDate(), bmSlip.getSlipNo(), false);
			// The order here differs from entrySlip: settlements are cancelled and rows deleted
			// first, then the history and the slip itself are removed through SlipManager.
			getDao().delete(bmSlip.getSlipNo());

			deleteDelHistory(bmSlip);
			getSlipManager().delete(bmSlip, true, false);

		}

		// 伝票番号の系統はSlipEntryと同じにさせ、detに入れ込む
		String denNo = bmSlip.getSlipNo();
		
		// With no existing number, a fresh one comes from SlipNoCreator; a re-entry keeps its old
		// number.
		if (Util.isNullOrEmpty(denNo)) {

			SlipNoCreator manager = (SlipNoCreator) getComponent(SlipNoCreator.class);
			denNo = manager.newSlipNo(bmSlip);

		}

		for (BM_BUNKER_DTL bean : detail) {
			bean.setDenNo(denNo);
		}
		
		// The number is written back into bmSlip so that the DAO update and entryDelHistory below
		// both see it.
		bmSlip.setSlipNo(denNo);
		getDao().entry(detail);// 一括登録

		for (int row = 0; row < slipNo.size(); row++) {

			if (Util.isNullOrEmpty(slipNo.get(row))) {
				slipNo.set(row, denNo);// 精算に伝票番号をdtl内の伝番系統と同じ系統にさせる
			}
		}

		getDao().update(slipNo, fixCost, paymentGyoNo, gyoNo, bmSlip);
		
		// SWK_DEL_HDR登録
		getSlipManager().entryDelHistory(bmSlip);
		
		// Releases all exclusions through the no-argument cancelExclude, not only the slip/line
		// pairs of these rows as entrySlip does.
		unlockAllBM();

		return new byte[0];
	}

	/**
	 * 選択したデータの仕訳削除(支払データ)
	 * 
	 * @param slip
	 * @throws TException
	 */
	@Override
	public void delete(Slip slip) throws TException {

		// The slip goes through SlipManager first, then its detail rows, then its settlement
		// marks; this cancel overload takes only the slip number.
		getSlipManager().delete(slip);

		getDao().delete(slip.getSlipNo());

		// 支払管理の精算済み（精算伝票番号）へ "取消" していれる
		getDao().updateCancelSeisan(slip.getSlipNo());
	}

	/**
	 * 「仕訳画面に渡された月次データの排他」
	 * 
	 * @param list：選択したデータ
	 * @throws TException
	 */
	@Override
	public void lockBM(List<BM_BUNKER_DTL> list) throws TException {

		List<String> slipNo = new ArrayList<String>();
		List<Integer> gyoNo = new ArrayList<Integer>();

		for (BM_BUNKER_DTL dtl : list) {

			// Rows without a slip number cannot be keyed, so they are left unlocked.
			if (!Util.isNullOrEmpty(dtl.getDenNo())) { // 伝票番号のあるデータのみ排他
				slipNo.add(dtl.getDenNo());
				gyoNo.add(dtl.getGyoNo());
			}
		}

		// When nothing is left to lock, exclude is not called at all.
		if (slipNo.isEmpty() || gyoNo.isEmpty()) {
			return;
		}

		getCodeExclusiveManager().exclude("O", slipNo, gyoNo);
	}

	/**
	 * 「渡されたデータの排他解除」
	 * 
	 * @param list
	 * @throws TException
	 */
	@Override
	public void unlockBM(List<BM_BUNKER_DTL> list) throws TException {

		List<String> slipNo = new ArrayList<String>();
		List<Integer> gyoNo = new ArrayList<Integer>();
		BM_BUNKER_DTL dtl = null;

		for (int row = 0; row < list.size(); row++) {
			dtl = list.get(row);

			if (!Util.isNullOrEmpty(dtl.getDenNo())) {
				slipNo.add(dtl.getDenNo());
				gyoNo.add(dtl.getGyoNo());
			}
		}

		// Unlike lockBM, this calls cancelExclude even when both lists are empty.
		getCodeExclusiveManager().cancelExclude("O", slipNo, gyoNo);
	}

	/**
	 * 「ログインユーザが所有する排他を全て解除」
	 * 
	 * @throws TException
	 */
	@Override
	public void unlockAllBM() throws TException {

		getCodeExclusiveManager().cancelExclude();
	}

	/**
	 * @return CodeExclusiveManager
	 */
	protected CodeExclusiveManager getCodeExclusiveManager() {
		return (CodeExclusiveManager) getComponent(CodeExclusiveManager.class);
	}

	/**
	 * @return SlipManager
	 */
	protected SlipManager getSlipManager() {
		return (SlipManager) getComponent(SlipManager.class);
	}

	/**
	 * 燃料油月次データの検索(支払＋支払暫定)
	 * 
	 * @param condition
	 * @return 含計月次データ
	 * @throws TException
	 */
	@Override
	public List<BM_BUNKER_DTL> getFixCostList(OilPaymentSearchCondition condition) throws TException {

		List<BM_BUNKER_DTL> list = get(condition);// 支払分の取得

		// The caller's condition object is changed here and keeps the provisional price type and
		// payment data type after the call returns.
		condition.setCostKbn(OilPriceType.PROVISIONAL_PRICE.value);// 暫定単価区分をセット
		condition.setBmDataType(BunkerDataType.Payment.value);// 支払
		// Provisional rows come straight from the DAO and do not pass through setupDetails, so
		// their master fields are not filled in here.
		list.addAll(getDao().getFixPayment(condition));// 支払暫定分

		return list;
	}

	/**
	 * 仕訳ヘッダ取得
	 * 
	 * @param condition
	 * @param ctrl
	 * @return List<SWK_HDR>
	 * @throws TException
	 */
	@Override
	public List<SWK_HDR> getSearchHeader(SlipCondition condition, BMFuelControl ctrl) throws TException {
		return getDao().getSearchHeader(condition, ctrl);
	}

	/**
	 * 仕訳履歴取得（更新回数が最大のもの）
	 * 
	 * @param slip 
	 * @throws TException
	 * @return slipRireki
	 */
	@Override
	public Slip getSlipRireki(Slip slip) throws TException {

		Slip rireki = null;
		// updCnt starts at 0, so a history entry with update count 0 can still be picked, while
		// negative counts never are.
		int updCnt = 0;

		SlipCondition condition = new SlipCondition();
		condition.setCompany(getCompany());
		condition.setSlipDate(slip.getSlipDate());
		condition.setSlipNo(slip.getSlipNo());
		condition.setSlipTypeList(new String[] { slip.getSlipType() });

		List<Slip> list = getSlipManager().getHistorySlip(condition);

		// With no history, null is returned.
		if (list == null || list.isEmpty()) {
			return rireki;
		}

		for (int row = 0; row < list.size(); row++) {

			// The comparison uses <=, so ties go to the later entry: counts 1, 3, 3 select the
			// third. The choice is cloned so that changes made by the caller do not reach the list
			// returned by SlipManager.
			if (updCnt <= list.get(row).getHeader().getSWK_UPD_CNT()) {// 更新回数が最大の履歴を選別
				updCnt = list.get(row).getHeader().getSWK_UPD_CNT();
				rireki = list.get(row).clone();
			}
		}

		return rireki;
	}
}
