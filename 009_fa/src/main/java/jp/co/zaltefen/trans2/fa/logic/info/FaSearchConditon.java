package jp.co.zaltefen.trans2.fa.logic.info;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 資産情報SearchCondition
 */
public class FaSearchConditon extends TransferBase {

	 /**  */
	protected static final long serialVersionUID = 8726437842575551711L;
	
	/** 社コード */
	protected String kaiCode = null;
	
	/** 取得日付From */
	protected Date acqDateFrom = null;
	
	/** 取得日付To */
	protected Date acqDateTo = null;
	
	/** 資産番号 */
	protected String assetNo = null;
	
	/** 資産番号From */
	protected String assetNoFrom = null;
	
	/** 資産番号To */
	protected String assetNoTo = null;
	
	/** 内部資産番号 */
	protected String assetSubNo = null;
	
	/** 内部資産番号From */
	protected String assetSubNoFrom = null;

	/** 内部資産番号To */
	protected String assetSubNoTo = null;
	
	/** 台帳番号 */
	protected int bookNo = -1;
	
	/** 減価償却あり'true' <br> 減価償却なし'false' */
	protected boolean isDepr = true;
	
	/** 資産番号前方一致 */
	protected String assetNoFront = null;
	
	/** 内部資産番号前方一致 */
	protected String assetSubNoFront = null;
	
	/** 資産名称(あいまい検索) */
	protected String assetNameLike = null;
	
	/** 状態表示区分(配列) */
	protected List<String> currentTradeKbnList = null;
	
	/** 資産を取得 */
	protected boolean asset = true;
	
	/** 内部資産を取得 */
	protected boolean assetSub = true;
	
	/** 処理月度(before) 以前の情報のみ取得(処理月度はbeforeの値を対象にしない) */
	protected int syoriTukidoBefore = -1;
	
	/** 取引月度(before) 以前の情報のみ取得(取引月度はbeforeの値を対象にする=含む) */
	protected int torihikiTukidoBefore = -1;
	
	/** 年度(before) 以前の情報のみ取得(年度はbeforeの値を対象にしない) */
	protected int nendoBefore = -1;
	
	/** 指定された年度の最終月度において残っているか否かフラグ (存在する =1,  存在しない =0)*/
	protected int existAtNendo = -1;
	
	/** 共通グループ */
	protected String assetGroup = null;
	
	/** 共通グループ前方一致 */
	protected String assetGroupFront = null;
	
	/** 共通グループ(あいまい複数検索)  */
	protected String assetGroupNamesLike = null;
	
	/**  減損日付　*/
	protected Date impairmentDate = null;

	/** 共通グループごと取得  */
	protected boolean groupByAssetGroup = false;
	
	/** 既存取引No */
	protected String existsTradeNo = null;
	
	/** 伝票表示台帳番号 */
	protected int swkBookNo = -1;
	
	/**
	 * 伝票の選択台帳番号（0..本社,-1..全台帳)
	 * 伝票から取引画面を起動した時に使用
	 */
	protected int selectedBookNo = -1;
	
	/** シミュレーションに年度を含めない(true) */
	protected boolean simulationWithoutFiscalYear = false;
	
	/** FA台帳に登録済みのForです。(True:登録済み) */
	protected boolean checkFa = false;
	
	/**　部門コード　*/
	protected String depCode = null;
	
	/** 資産種類コード */
	protected String assetKindCode = null;
	
	/** 資産パネル */
	protected boolean isPanelFa = false;
	
	/** 資産Fromから（追加を前提とした検索） */
	protected boolean isSearchFa = false;
	
	public String getExistsTradeNo() {
		return existsTradeNo;
	}

	public void setExistsTradeNo(String existsTradeNo) {
		this.existsTradeNo = existsTradeNo;
	}

	public String getAssetGroupFront() {
		return assetGroupFront;
	}

	public void setAssetGroupFront(String assetGroupFront) {
		this.assetGroupFront = assetGroupFront;
	}

	/**
	 * @return impairmentDate
	 */
	public Date getImpairmentDate() {
		return this.impairmentDate;
	}

	/**
	 * @param impairmentDate セットする impairmentDate
	 */
	public void setImpairmentDate(Date impairmentDate) {
		this.impairmentDate = impairmentDate;
	}

	public String getAssetGroup() {
		return assetGroup;
	}

	public void setAssetGroup(String assetGroup) {
		this.assetGroup = assetGroup;
	}

	/** 削除資産取得フラグ */
	protected boolean includeDelTrade = false;

	public boolean isIncludeDelTrade() {
		return includeDelTrade;
	}

	public void setIncludeDelTrade(boolean includeDelTrade) {
		this.includeDelTrade = includeDelTrade;
	}

	public String getAssetNameLike() {
		if (assetNameLike == null) {
			return null;
		}
		// Wraps the stored text in % on both sides for a contains match, e.g. "pump" gives
		// "%pump%". Null stays null, so the condition can be left out. The field itself stays
		// bare, so passing this getter's result back into the setter doubles the wildcards:
		// "%%pump%%".
		return new StringBuilder().append("%").append(assetNameLike).append("%").toString();
	}

	public void setAssetNameLike(String assetNameLike) {
		this.assetNameLike = assetNameLike;
	}

	public String getAssetNoFront() {
		if (assetNoFront == null) {
			return null;
		}
		// Adds a trailing % for a starts-with match, e.g. "A01" gives "A01%". Null stays null. As
		// with the name, passing the result back through the setter adds a second %.
		return new StringBuilder().append(assetNoFront).append("%").toString();
	}

	public void setAssetNoFront(String assetNoFront) {
		this.assetNoFront = assetNoFront;
	}

	public String getAssetSubNoFront() {
		if (assetSubNoFront == null) {
			return null;
		}
		// Uses the same starts-with rule as the asset number: "001" gives "001%", and null stays
		// null.
		return new StringBuilder().append(assetSubNoFront).append("%").toString();
	}

	public void setAssetSubNoFront(String assetSubNoFront) {
		this.assetSubNoFront = assetSubNoFront;
	}
	
	/**
	 * @return acqDateFrom
	 */
	public Date getAcqDateFrom() {
		return this.acqDateFrom;
	}

	/**
	 * @param acqDateFrom セットする acqDateFrom
	 */
	public void setAcqDateFrom(Date acqDateFrom) {
		// The Date is kept as given, not copied, and From and To are not compared here.
		this.acqDateFrom = acqDateFrom;
	}

	/**
	 * @return acqDateTo
	 */
	public Date getAcqDateTo() {
		return this.acqDateTo;
	}

	/**
	 * @param acqDateTo セットする acqDateTo
	 */
	public void setAcqDateTo(Date acqDateTo) {
		this.acqDateTo = acqDateTo;
	}

	/**
	 * @return assetNoFrom
	 */
	public String getAssetNoFrom() {
		return this.assetNoFrom;
	}

	/**
	 * @param assetNoFrom セットする assetNoFrom
	 */
	public void setAssetNoFrom(String assetNoFrom) {
		this.assetNoFrom = assetNoFrom;
	}

	/**
	 * @return assetNoTo
	 */
	public String getAssetNoTo() {
		return this.assetNoTo;
	}

	/**
	 * @param assetNoTo セットする assetNoTo
	 */
	public void setAssetNoTo(String assetNoTo) {
		this.assetNoTo = assetNoTo;
	}

	/**
	 * @return assetSubNoFrom
	 */
	public String getAssetSubNoFrom() {
		return this.assetSubNoFrom;
	}

	/**
	 * @param assetSubNoFrom セットする assetSubNoFrom
	 */
	public void setAssetSubNoFrom(String assetSubNoFrom) {
		this.assetSubNoFrom = assetSubNoFrom;
	}

	/**
	 * @return assetSubNoTo
	 */
	public String getAssetSubNoTo() {
		return this.assetSubNoTo;
	}

	/**
	 * @param assetSubNoTo セットする assetSubNoTo
	 */
	public void setAssetSubNoTo(String assetSubNoTo) {
		this.assetSubNoTo = assetSubNoTo;
	}

	/**
	 * @return kaiCode
	 */
	public String getKaiCode() {
		return this.kaiCode;
	}

	/**
	 * @param kaiCode セットする kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return assetNo
	 */
	public String getAssetNo() {
		return this.assetNo;
	}

	/**
	 * @param assetNo セットする assetNo
	 */
	public void setAssetNo(String assetNo) {
		this.assetNo = assetNo;
	}

	/**
	 * @return assetSubNo
	 */
	public String getAssetSubNo() {
		return this.assetSubNo;
	}

	/**
	 * @param assetSubNo セットする assetSubNo
	 */
	public void setAssetSubNo(String assetSubNo) {
		this.assetSubNo = assetSubNo;
	}

	/**
	 * @return bookNo
	 */
	public int getBookNo() {
		// Starts at -1 when never set. swkBookNo and selectedBookNo are separate fields with the
		// same default and are not updated along with it.
		return this.bookNo;
	}

	/**
	 * @param bookNo セットする bookNo
	 */
	public void setBookNo(int bookNo) {
		this.bookNo = bookNo;
	}

	/**
	 * @return isDepr
	 */
	public boolean isDepr() {
		// Defaults to true. The isDepr/setDepr pair makes the bean property name depr, not isDepr.
		return this.isDepr;
	}

	/**
	 * @param isDepr セットする isDepr
	 */
	public void setDepr(boolean isDepr) {
		this.isDepr = isDepr;
	}

	/**
	 * @return currentTradeKbnList
	 */
	public List<String> getCurrentTradeKbnList() {
		return this.currentTradeKbnList;
	}

	/**
	 * @param currentTradeKbnList
	 */
	public void setCurrentTradeKbnList(List<String> currentTradeKbnList) {
		// Keeps the given list object itself, not a copy.
		this.currentTradeKbnList = currentTradeKbnList;
	}
	
	/**
	 * @param tradeKbn
	 */
	public void addCurrentTradeKbn(int tradeKbn) {

		// The list is created on the first add, so it stays null when no kind is ever added. If a
		// list was passed to setCurrentTradeKbnList, additions go into that same list object.
		if (currentTradeKbnList == null) {
			currentTradeKbnList = new ArrayList<String>();
		}

		// Stored as decimal text, e.g. 12 becomes "12". Duplicates are not filtered, so adding the
		// same kind twice keeps two entries.
		currentTradeKbnList.add(Integer.toString(tradeKbn));
	}

	/**
	 * @return asset
	 */
	public boolean isAsset() {
		// asset and assetSub both default to true.
		return this.asset;
	}

	/**
	 * @param asset セットする asset
	 */
	public void setAsset(boolean asset) {
		this.asset = asset;
	}

	/**
	 * @return assetSub
	 */
	public boolean isAssetSub() {
		return this.assetSub;
	}

	/**
	 * @param assetSub セットする assetSub
	 */
	public void setAssetSub(boolean assetSub) {
		this.assetSub = assetSub;
	}

	/**
	 * 処理月度(before) 以前の情報のみ取得(処理月度はbeforeの値を対象にしない)
	 * @return syoriTukidoBefore
	 */
	public int getSyoriTukidoBefore() {
		return this.syoriTukidoBefore;
	}

	/**
	 * 処理月度(before) 以前の情報のみ取得(処理月度はbeforeの値を対象にしない)
	 * @param syoriTukidoBefore セットする syoriTukidoBefore
	 */
	public void setSyoriTukidoBefore(int syoriTukidoBefore) {
		this.syoriTukidoBefore = syoriTukidoBefore;
	}

	/**
	 * @return nendoBefore
	 */
	public int getNendoBefore() {
		// Like syoriTukidoBefore, the year given here is itself excluded. The value is -1 when
		// never set.
		return this.nendoBefore;
	}

	/**
	 * @param nendoBefore セットする nendoBefore
	 */
	public void setNendoBefore(int nendoBefore) {
		this.nendoBefore = nendoBefore;
	}

	/**
	 * @return assetGroupNamesLike
	 */
	public String getAssetGroupNamesLike() {
		// Returned as stored, with no % added, unlike assetNameLike.
		return this.assetGroupNamesLike;
	}

	/**
	 * @param assetGroupNamesLike セットする assetGroupNamesLike
	 */
	public void setAssetGroupNamesLike(String assetGroupNamesLike) {
		this.assetGroupNamesLike = assetGroupNamesLike;
	}

	/**
	 * @return groupByAssetGroup
	 */
	public boolean isGroupByAssetGroup() {
		return this.groupByAssetGroup;
	}

	/**
	 * @param groupByAssetGroup セットする groupByAssetGroup
	 */
	public void setGroupByAssetGroup(boolean groupByAssetGroup) {
		this.groupByAssetGroup = groupByAssetGroup;
	}

	/**
	 * @return torihikiTukidoBefore
	 */
	public int getTorihikiTukidoBefore() {
		// Unlike syoriTukidoBefore, the month given here is itself included, per the field
		// comments.
		return this.torihikiTukidoBefore;
	}

	/**
	 * @param torihikiTukidoBefore セットする torihikiTukidoBefore
	 */
	public void setTorihikiTukidoBefore(int torihikiTukidoBefore) {
		this.torihikiTukidoBefore = torihikiTukidoBefore;
	}

	/**
	 * @return existAtNendo
	 */
	public int getExistAtNendo() {
		// Starts at -1, which is neither of the 1 and 0 values named for this flag.
		return this.existAtNendo;
	}

	/**
	 * @param existAtNendo セットする existAtNendo
	 */
	public void setExistAtNendo(int existAtNendo) {
		this.existAtNendo = existAtNendo;
	}

	/**
	 * @return selectedBookNo
	 */
	public int getSelectedBookNo() {
		// Starts at -1. Per the field comment, 0 selects the head office ledger and -1 selects all
		// ledgers.
		return this.selectedBookNo;
	}

	/**
	 * @param selectedBookNo セットする selectedBookNo
	 */
	public void setSelectedBookNo(int selectedBookNo) {
		this.selectedBookNo = selectedBookNo;
	}

	/**
	 * @return swkBookNo
	 */
	public int getSwkBookNo() {
		return this.swkBookNo;
	}

	/**
	 * @param swkBookNo セットする swkBookNo
	 */
	public void setSwkBookNo(int swkBookNo) {
		this.swkBookNo = swkBookNo;
	}

	/**
	 * @return simulationWithoutFiscalYear
	 */
	public boolean isSimulationWithoutFiscalYear() {
		return this.simulationWithoutFiscalYear;
	}

	/**
	 * @param simulationWithoutFiscalYear セットする simulationWithoutFiscalYear
	 */
	public void setSimulationWithoutFiscalYear(boolean simulationWithoutFiscalYear) {
		this.simulationWithoutFiscalYear = simulationWithoutFiscalYear;
	}

	/**
	 * @return checkFa
	 */
	public boolean isCheckFa() {
		return this.checkFa;
	}

	/**
	 * @param checkFa セットする checkFa
	 */
	public void setCheckFa(boolean checkFa) {
		this.checkFa = checkFa;
	}

	/**
	 * @return depCode
	 */
	public String getDepCode() {
		return this.depCode;
	}

	/**
	 * @param depCode セットする depCode
	 */
	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}

	/**
	 * @return assetKindCode
	 */
	public String getAssetKindCode() {
		return this.assetKindCode;
	}

	/**
	 * @param assetKindCode セットする assetKindCode
	 */
	public void setAssetKindCode(String assetKindCode) {
		this.assetKindCode = assetKindCode;
	}

	/**
	 * @return isSearchFa
	 */
	public boolean isSearchFa() {
		// Uses the same naming as isDepr: the bean property is searchFa.
		return this.isSearchFa;
	}

	/**
	 * @param isSearchFa セットする isSearchFa
	 */
	public void setSearchFa(boolean isSearchFa) {
		this.isSearchFa = isSearchFa;
	}

}
