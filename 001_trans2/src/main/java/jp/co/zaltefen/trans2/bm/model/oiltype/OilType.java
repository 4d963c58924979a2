package jp.co.zaltefen.trans2.bm.model.oiltype;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 燃料品目クラス
 */
public class OilType extends TransferBase {

	/** 会社コード */
	protected String companyCode = null;

	/** 燃料品目コード */
	protected String oilType = null;

	/** 燃料品目名称 */
	protected String oilTypeName = null;

	/** 燃料品目略称 */
	protected String oilTypeNames = null;

	/** 燃料品目カナ */
	protected String OilTypeNamek = null;

	/** 単位 */
	protected int tani;

	/** 在庫管理区分 */
	protected int inventKbn;

	/** 原価消費区分 */
	protected int costType;

	/** 立替区分 */
	protected int tateType;

	/** 評価区分 */
	protected int evlType;

	/** 在庫勘定科目コード */
	protected String stockKmkCode = null;

	/** 在庫勘定科目名 */
	protected String stockKmkName = null;

	/** 在庫補助科目コード */
	protected String stockHkmCode = null;

	/** 在庫補助科目名 */
	protected String stockHkmName = null;

	/** 在庫内訳科目コード */
	protected String stockUkmCode = null;

	/** 在庫内訳科目名 */
	protected String stockUkmName = null;

	/** 燃料勘定科目コード */
	protected String bunkerKmkCode = null;

	/** 燃料勘定科目名 */
	protected String bunkerKmkName = null;

	/** 燃料補助科目コード */
	protected String bunkerHkmCode = null;

	/** 燃料補助科目名 */
	protected String bunkerHkmName = null;

	/** 燃料内訳科目コード */
	protected String bunkerUkmCode = null;

	/** 燃料内訳名 */
	protected String bunkerUkmName = null;

	/** 立替勘定科目コード */
	protected String tateKmkCode = null;

	/** 立替勘定科目名 */
	protected String tateKmkName = null;

	/** 立替補助科目コード */
	protected String tateHkmCode = null;

	/** 立替補助科目名 */
	protected String tateHkmName = null;

	/** 立替内訳科目コード */
	protected String tateUkmCode = null;

	/**立替内訳名 */
	protected String tateUkmName = null;

	/** 適用開始日 */
	protected Date dateFrom = null;

	/** 適用終了日 */
	protected Date dateTo = null;

	/** 登録日 */
	protected Date inpDate;

	/** 更新日 */
	protected Date updDate;

	/**
	 * コンストラクタ
	 */
	public OilType() {
	}

	/**
	 * @return companyCode 会社コード
	 */
	public String getCompanyCode() {
		// Together with oilType this forms the row key: modify and delete both filter on KAI_CODE
		// and OIL_TYPE taken from this object.
		return companyCode;
	}

	/**
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return oilType 燃料品目コード
	 */
	public String getOilType() {
		return oilType;
	}

	/**
	 * @param oilType 燃料品目コード
	 */
	public void setOilType(String oilType) {
		// modify writes KAI_CODE and OIL_TYPE from the same values it filters on, so an update
		// never renames a row. Changing this code on a loaded object makes modify and delete aim
		// at a different row.
		this.oilType = oilType;
	}

	/**
	 * @return oilTypeName 燃料品目名称
	 */
	public String getOilTypeName() {
		return oilTypeName;
	}

	/**
	 * @param oilTypeName 燃料品目名称
	 */
	public void setOilTypeName(String oilTypeName) {
		this.oilTypeName = oilTypeName;
	}

	/**
	 * @return oilTypeNames 燃料品目略称
	 */
	public String getOilTypeNames() {
		return oilTypeNames;
	}

	/**
	 * @param oilTypeNames 燃料品目略称
	 */
	public void setOilTypeNames(String oilTypeNames) {
		this.oilTypeNames = oilTypeNames;
	}

	/**
	 * @return oilTypeNamek 燃料品目カナ
	 */
	public String getOilTypeNamek() {
		// Reads the field spelled with a capital O; OilTypeManagerImpl reaches it only through
		// this getter and setOilTypeNamek.
		return OilTypeNamek;
	}

	/**
	 * @param oilTypeNamek 燃料品目カナ
	 */
	public void setOilTypeNamek(String oilTypeNamek) {
		// The field differs from the parameter only by its capital O, so this assignment needs no
		// this. prefix. Giving both the same spelling would turn it into a self-assignment that
		// leaves the field null.
		OilTypeNamek = oilTypeNamek;
	}

	/**
	 * @return tani 単位
	 */
	public int getTani() {
		// Held as an int, so a NULL OIL_TYPE_UNIT read by get arrives as 0, the same value a new
		// object starts with.
		return tani;
	}

	/**
	 * @param tani 単位
	 */
	public void setTani(int tani) {
		this.tani = tani;
	}

	/**
	 * @return costType 原価消費区分
	 */
	public int getCostType() {
		return costType;
	}

	/**
	 * @param costType 原価消費区分
	 */
	public void setCostType(int costType) {
		this.costType = costType;
	}

	/**
	 * @return inventKbn 在庫管理区分
	 */
	public int getInventKbn() {
		// As with the other int categories, a NULL INVENT_KBN column and a never-set value both
		// read as 0.
		return inventKbn;
	}

	/**
	 * @param inventKbn 在庫管理区分
	 */
	public void setInventKbn(int inventKbn) {
		this.inventKbn = inventKbn;
	}

	/**
	 * @return tateType 立替区分
	 */
	public int getTateType() {
		return tateType;
	}

	/**
	 * @param tateType 立替区分
	 */
	public void setTateType(int tateType) {
		this.tateType = tateType;
	}

	/**
	 * @return evlType 評価区分
	 */
	public int getEvlType() {
		// get turns a NULL EVALUATION_KBN into 1, yet a new object starts at 0 and entry stores
		// that 0 unless this is set.
		return evlType;
	}

	/**
	 * @param evlType 評価区分
	 */
	public void setEvlType(int evlType) {
		this.evlType = evlType;
	}

	/**
	 * @return stockKmkCode 在庫勘定科目コード
	 */
	public String getStockKmkCode() {
		return stockKmkCode;
	}

	/**
	 * @param stockKmkCode 在庫勘定科目コード
	 */
	public void setStockKmkCode(String stockKmkCode) {
		this.stockKmkCode = stockKmkCode;
	}

	/**
	 * @return stockKmkName 在庫勘定科目名
	 */
	public String getStockKmkName() {
		// The name fields here and below are filled only by get from the account masters. They
		// stay null when the code has no matching master row, and entry and modify write only the
		// codes.
		return stockKmkName;
	}

	/**
	 * @param stockKmkName 在庫勘定科目名
	 */
	public void setStockKmkName(String stockKmkName) {
		this.stockKmkName = stockKmkName;
	}

	/**
	 * @return stockHkmCode 在庫補助科目コード
	 */
	public String getStockHkmCode() {
		return stockHkmCode;
	}

	/**
	 * @param stockHkmCode 在庫補助科目コード
	 */
	public void setStockHkmCode(String stockHkmCode) {
		this.stockHkmCode = stockHkmCode;
	}

	/**
	 * @return stockHkmName 在庫補助科目名
	 */
	public String getStockHkmName() {
		return stockHkmName;
	}

	/**
	 * @param stockHkmName 在庫補助科目名
	 */
	public void setStockHkmName(String stockHkmName) {
		this.stockHkmName = stockHkmName;
	}

	/**
	 * @return stockUkmCode 在庫内訳科目コード
	 */
	public String getStockUkmCode() {
		return stockUkmCode;
	}

	/**
	 * @param stockUkmCode 在庫内訳科目コード
	 */
	public void setStockUkmCode(String stockUkmCode) {
		this.stockUkmCode = stockUkmCode;
	}

	/**
	 * @return stockUkmName 在庫内訳科目名
	 */
	public String getStockUkmName() {
		return stockUkmName;
	}

	/**
	 * @param stockUkmName 在庫内訳科目名
	 */
	public void setStockUkmName(String stockUkmName) {
		this.stockUkmName = stockUkmName;
	}

	/**
	 * @return bunkerKmkCode 燃料勘定科目コード
	 */
	public String getBunkerKmkCode() {
		return bunkerKmkCode;
	}

	/**
	 * @param bunkerKmkCode 燃料勘定科目コード
	 */
	public void setBunkerKmkCode(String bunkerKmkCode) {
		this.bunkerKmkCode = bunkerKmkCode;
	}

	/**
	 * @return bunkerKmkName 燃料勘定科目名
	 */
	public String getBunkerKmkName() {
		return bunkerKmkName;
	}

	/**
	 * @param bunkerKmkName 燃料勘定科目名
	 */
	public void setBunkerKmkName(String bunkerKmkName) {
		this.bunkerKmkName = bunkerKmkName;
	}

	/**
	 * @return bunkerHkmCode 燃料補助科目コード
	 */
	public String getBunkerHkmCode() {
		return bunkerHkmCode;
	}

	/**
	 * @param bunkerHkmCode 燃料補助科目コード
	 */
	public void setBunkerHkmCode(String bunkerHkmCode) {
		this.bunkerHkmCode = bunkerHkmCode;
	}

	/**
	 * @return bunkerHkmName 燃料補助科目名
	 */
	public String getBunkerHkmName() {
		return bunkerHkmName;
	}

	/**
	 * @param bunkerHkmName 燃料補助科目名
	 */
	public void setBunkerHkmName(String bunkerHkmName) {
		this.bunkerHkmName = bunkerHkmName;
	}

	/**
	 * @return bunkerUkmCode 燃料内訳科目コード
	 */
	public String getBunkerUkmCode() {
		return bunkerUkmCode;
	}

	/**
	 * @param bunkerUkmCode 燃料内訳科目コード
	 */
	public void setBunkerUkmCode(String bunkerUkmCode) {
		this.bunkerUkmCode = bunkerUkmCode;
	}

	/**
	 * @return bunkerUkmName 燃料内訳名
	 */
	public String getBunkerUkmName() {
		return bunkerUkmName;
	}

	/**
	 * @param bunkerUkmName 燃料内訳名
	 */
	public void setBunkerUkmName(String bunkerUkmName) {
		this.bunkerUkmName = bunkerUkmName;
	}

	/**
	 * @return tateKmkCode 立替勘定科目コード
	 */
	public String getTateKmkCode() {
		return tateKmkCode;
	}

	/**
	 * @param tateKmkCode 立替勘定科目コード
	 */
	public void setTateKmkCode(String tateKmkCode) {
		this.tateKmkCode = tateKmkCode;
	}

	/**
	 * @return tateKmkName 立替勘定科目名
	 */
	public String getTateKmkName() {
		return tateKmkName;
	}

	/**
	 * @param tateKmkName 立替勘定科目名
	 */
	public void setTateKmkName(String tateKmkName) {
		this.tateKmkName = tateKmkName;
	}

	/**
	 * @return tateHkmCode 立替補助科目コード
	 */
	public String getTateHkmCode() {
		return tateHkmCode;
	}

	/**
	 * @param tateHkmCode 立替補助科目コード
	 */
	public void setTateHkmCode(String tateHkmCode) {
		this.tateHkmCode = tateHkmCode;
	}

	/**
	 * @return tateHkmName 立替補助科目名
	 */
	public String getTateHkmName() {
		return tateHkmName;
	}

	/**
	 * @param tateHkmName 立替補助科目名
	 */
	public void setTateHkmName(String tateHkmName) {
		this.tateHkmName = tateHkmName;
	}

	/**
	 * @return tateUkmCode 立替内訳科目コード
	 */
	public String getTateUkmCode() {
		return tateUkmCode;
	}

	/**
	 * @param tateUkmCode 立替内訳科目コード
	 */
	public void setTateUkmCode(String tateUkmCode) {
		this.tateUkmCode = tateUkmCode;
	}

	/**
	 * @return tateUkmName 立替内訳名
	 */
	public String getTateUkmName() {
		return tateUkmName;
	}

	/**
	 * @param tateUkmName 立替内訳名
	 */
	public void setTateUkmName(String tateUkmName) {
		this.tateUkmName = tateUkmName;
	}

	/**
	 * @return dateFrom
	 */
	public Date getDateFrom() {
		return dateFrom;
	}

	/**
	 * @param dateFrom
	 */
	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	/**
	 * @return dateTo
	 */
	public Date getDateTo() {
		return dateTo;
	}

	/**
	 * @param dateTo
	 */
	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}

	/**
	 * @return inpDate
	 */
	public Date getInpDate() {
		// entry replaces any value set here with getNow() before inserting, so a caller cannot
		// choose the stored INP_DATE.
		return inpDate;
	}

	/**
	 * @param inpDate
	 */
	public void setInpDate(Date inpDate) {
		this.inpDate = inpDate;
	}

	/**
	 * @return updDate
	 */
	public Date getUpdDate() {
		// modify replaces this with getNow(); entry ignores it and always inserts UPD_DATE as
		// null.
		return updDate;
	}

	/**
	 * @param updDate
	 */
	public void setUpdDate(Date updDate) {
		this.updDate = updDate;
	}
}
