/*
 * Builds one journal slip from a securities trade record. createSlip fills the header, asks a
 * subclass for the detail lines of the trade's account-link division, drops zero-amount lines,
 * builds the slip, and converts it to a cancel slip when the trade's delete flag is CANCELING. The
 * slip type is chosen from the delete flag and the trade division, then looked up per company;
 * approval fields are filled only when that type's state is not ENTRY. createDetails stores the
 * trade's item group in itemGroup before dispatching, so subclass builders can read it, and
 * createBaseSlipDetail fills the fields every line shares.
 */
package jp.co.zaltefen.trans2.vs.model.slip;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;
import jp.co.zaltefen.trans2.vs.difine.AccountLinkDivision;
import jp.co.zaltefen.trans2.vs.difine.DeleteFlag;
import jp.co.zaltefen.trans2.vs.difine.ItemDivisionForSlip;
import jp.co.zaltefen.trans2.vs.difine.TransactionDivision;
import jp.co.zaltefen.trans2.vs.model.category.VsItemGroupForSlip;
import jp.co.zaltefen.trans2.vs.model.category.VsItemGroupManager;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtlForSlip;

/**
 * 伝票発行基底クラス
 */
public abstract class VsSlipIssuer extends TModel {

	/** 伝票種別コード（取引） */
	public static String VS_DEN_SYU_CODE = "V01";

	/** 伝票種別コード（長短振替） */
	public static String VS_LONG_SHORT_DEN_SYU_CODE = "V02";

	/** 伝票種別コード（キャンセル） */
	public static String VS_CANCEL_DEN_SYU_CODE = "V03";

	/** データ区分 */
	public static String VS_DATA_KBN = "VS";

	/** 品目グループ */
	protected VsItemGroupForSlip itemGroup;

	/**
	 * 伝票のインスタンスを生成
	 * @param trade  取引情報
	 * @param compnay 会社
	 * @return Slip
	 * @throws TException
	 */
	public Slip createSlip(VsTradeDtlForSlip trade, Company compnay) throws TException {

		Slip slip = new Slip();

		// 会社
		slip.setCompany(compnay);

		// ヘッダー部の作成
		SWK_HDR header = createHeader(slip.getHeader(), trade);
		// createHeader fills and returns the same header object the new slip already holds, so
		// this set keeps that object in place.
		slip.setHeader(header);

		// 発行者
		slip.setIssuer(getUser());
		
		// 明細部の作成
		List<SWK_DTL> details = createDetails(trade);
		// Zero lines are removed before addDetails and buildSlip, so the built slip never contains
		// them; the list is replaced, not edited in place.
		details= excludeZeroDetail(details);
		
		slip.addDetails(details);
		
		// 伝票の構築
		slip.buildSlip();

		// キャンセル伝票判断
		if (trade.getDEL_FLG().equals(DeleteFlag.CANCELING)) {
			// The cancel conversion runs on the fully built slip; the same flag already made
			// getSlipType choose the cancel type code for the header.
			slip = slip.toCancelSlip();

		}
		
		return slip;

	}
	
	// 金額がゼロの明細を除外
	private List<SWK_DTL> excludeZeroDetail(List<SWK_DTL> checkedDetails){

		// Copies each line whose SWK_KIN is not zero by compareTo, so 0 and 0.00 both count as
		// zero; for amounts 100, 0.00 and -5, the lines with 100 and -5 are kept, and the input
		// list is left unchanged.
		List<SWK_DTL> resultDetails= new ArrayList<SWK_DTL>();
		Iterator iter= checkedDetails.iterator();
		
		while(iter.hasNext()){

			final SWK_DTL element = (SWK_DTL)iter.next();
			
			if(0!=element.getSWK_KIN().compareTo(BigDecimal.ZERO))	{
				resultDetails.add(element);
			}

		}
		
		return resultDetails;
	}
	

	/**
	 * 伝票明細を作成
	 * @param trade 取引情報
	 * @return List<SWK_DTL>
	 * @throws TException
	 */
	protected List<SWK_DTL> createDetails(VsTradeDtlForSlip trade) throws TException {

		//品目グループ取得
		itemGroup = getVsCategory(trade);

		//具体的な明細作成
		if (trade.getAccLinkDivision().equals(AccountLinkDivision.Both)) {
			// The builder is chosen by the trade's account-link division, after itemGroup is set,
			// so each builder can use the group.
			return createDetailsForBoth(trade);

		} else if (trade.getAccLinkDivision().equals(AccountLinkDivision.OWN)) {
			return createDetailsForOwn(trade);

		} else if (trade.getAccLinkDivision().equals(AccountLinkDivision.IFRS)) {
			return createDetailsForIFRS(trade);
		}

		// Any division other than Both, OWN or IFRS gives null here.
		return null;
	}

	/**
	 * 伝票明細（IFRS）を作成
	 * @param trade
	 * @return List<SWK_DTL>
	 */
	protected abstract List<SWK_DTL> createDetailsForIFRS(VsTradeDtlForSlip trade) throws TException;

	/**
	 * 伝票明細（自国）を作成
	 * @param trade
	 * @return List<SWK_DTL>
	 */
	protected abstract List<SWK_DTL> createDetailsForOwn(VsTradeDtlForSlip trade) throws TException;

	/**
	 * 伝票明細（基軸・機能）を作成
	 * @param trade
	 * @return List<SWK_DTL>
	 */
	protected abstract List<SWK_DTL> createDetailsForBoth(VsTradeDtlForSlip trade) throws TException;

	/**
	 * ヘッダ部
	 * @param header 伝票ヘッダクラス
	 * @param trade 取引情報
	 * @return SWK_HDR 伝票ヘッダクラス
	 * @throws TException
	 */
	protected SWK_HDR createHeader(SWK_HDR header, VsTradeDtlForSlip trade) throws TException {

		// Both the slip number and the control number take the trade's VS_ID, and the slip date is
		// the trade date.
		header.setKAI_CODE(trade.getKAI_CODE());
		header.setSWK_DEN_DATE(trade.getTRANSACT_DATE());
		header.setSWK_DEN_NO(trade.getVS_ID());

		// 伝票種別
		SlipType slipType = getSlipType(trade);

		//伝票種別セット
		header.setSlipType(slipType);

		// 伝票状態
		header.setSlipState(slipType.getJounalIfDivision());

		// データ区分
		header.setSWK_DATA_KBN(VS_DATA_KBN);

		// 承認日と承認者は、伝票が入力以外の場合に登録する
		if (slipType.getSlipState() != SlipState.ENTRY) {
			// The approver is the current user's employee, and the approval date comes from
			// getNow().
			header.setSWK_SYO_EMP_CODE(getUser().getEmployee().getCode());
			header.setSWK_SYO_EMP_NAME(getUser().getEmployee().getName());
			header.setSWK_SYO_DATE(getNow());
		}

		// 摘要コード
		header.setSWK_TEK_CODE(trade.getTEK_CODE());

		// 摘要
		header.setSWK_TEK(trade.getTEK());

		// 連携区分
		header.setSWK_ADJ_KBN(trade.getAccLinkDivision().value);

		// 制御番号
		header.setSWK_SEI_NO(trade.getVS_ID());

		// The request date uses the same getNow() clock as the approval date.
		header.setSWK_IRAI_DATE(getNow());

		return header;
	}

	/**
	 * Picks the type code in a fixed priority: cancel (V03) first, then long/short switch (V02),
	 * otherwise trade (V01), so a canceled long/short switch still gets V03. The code is looked up
	 * for the trade's company, and a missing type stops the issue with a TException that names the
	 * code.
	 */
	private SlipType getSlipType(VsTradeDtlForSlip trade) throws TException {

		SlipTypeManager typeMan = (SlipTypeManager) getComponent(SlipTypeManager.class);

		String denSyuCode = null;

		if(trade.getDEL_FLG().equals(DeleteFlag.CANCELING)){
			
			//取消　伝票種別　V03
			denSyuCode = VS_CANCEL_DEN_SYU_CODE;
			
		}else if(trade.getTRADE_KBN().equals(TransactionDivision.LongShortSwitch)){
			//長短振替　伝票種別　V02
			denSyuCode = VS_LONG_SHORT_DEN_SYU_CODE;
			
		}else{
			//取引 伝票種別 V01
			denSyuCode = VS_DEN_SYU_CODE;
		}

		//伝票種別取得
		SlipType type = typeMan.get(trade.getKAI_CODE(), denSyuCode);

		if (type == null) {
			throw new TException("伝票種別が登録されていません。：" + denSyuCode);
		}

		return type;
	}

	//品目グループ取得
	private VsItemGroupForSlip getVsCategory(VsTradeDtlForSlip trade) throws TException {

		VsItemGroupForSlip items = new VsItemGroupForSlip();

		//品目グループマネージャー取得
		VsItemGroupManager itemMan = (VsItemGroupManager) getComponent("VsItemGroupManager");

		//品目グループマネージャーから品目グループ取得
		items = itemMan.get(trade.getKAI_CODE(), trade.getVsCategoryCode());

		// The group is looked up by company code and the trade's category code; no match throws,
		// naming that category code.
		if (items == null) {
			throw new TException("証券種類コード：" + trade.getVsCategoryCode() + "が存在しません。");
		}

		return items;

	}

	/**
	 * 品目なしExceptionスロー
	 * @param categCode
	 * @param itemType
	 * @throws TException
	 */
	protected void throwItemNullException(String categCode, ItemDivisionForSlip itemType) throws TException {
		// Always throws a TException whose message joins the category code and the item kind's
		// name with a line break.
		throw new TException("証券種類コード：" + categCode + "\n" + itemType.name + "が設定されていません");
	}

	/**
	 * 基礎設定
	 * @param trade 取引情報
	 * @param accountBook 帳簿
	 * @param curType 通貨種別
	 * @param dirItem 品目
	 * @return SWK_DTL
	 */
	protected SWK_DTL createBaseSlipDetail(VsTradeDtlForSlip trade, AccountBook accountBook, CurrencyType curType,
			Item dirItem) {
		// Every line takes company, date, number, currency and department from the trade. The rate
		// depends on curType, so key-currency and functional-currency lines of one trade can carry
		// different rates. The amount SWK_KIN is left unset here.
		SWK_DTL detail = new SWK_DTL();

		// 会社コード
		detail.setKAI_CODE(trade.getKAI_CODE());

		// 決算仕訳用会社コード
		detail.setSWK_K_KAI_CODE(trade.getKAI_CODE());

		// 伝票日付
		detail.setSWK_DEN_DATE(trade.getTRANSACT_DATE());

		// 伝票番号
		detail.setSWK_DEN_NO(trade.getVS_ID());

		// 通貨コード
		detail.setSWK_CUR_CODE(trade.getCurCode());

		// 通貨変換時少数桁
		detail.setCUR_DEC_KETA(trade.getCurDecKeta());

		// 通貨レート
		detail.setSWK_CUR_RATE(trade.getCUR_RATE(curType));

		// 部門コード
		detail.setSWK_DEP_CODE(trade.getDepCode());

		// 部門名称
		detail.setSWK_DEP_NAME(trade.getDepName());

		// 帳簿
		detail.setAccountBook(accountBook);

		// 通貨種別
		detail.setCurrencyType(curType);

		// 品目
		detail.setItem(dirItem);

		// 取引先
		if (dirItem.getPreferedItem().isUseCustomer()) {
			// Customer code and name are copied only when the item's preferred settings use
			// customers; dirItem must therefore not be null.
			detail.setSWK_TRI_CODE(trade.getTriCode());
			detail.setSWK_TRI_NAME(trade.getTriName());
		}

		// 発生日
		detail.setHAS_DATE(trade.getTRANSACT_DATE());

		return detail;
	}


}
