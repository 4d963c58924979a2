package jp.co.zaltefen.trans2.gl.model.negative;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;

/**
 * マイナス残伝票明細クラス
 */
public class NegativeBalanceDetail extends SWK_DTL {

	/** 転送元となる明細リスト */
	protected List<NegativeBalanceDetail> sourceList = new ArrayList<NegativeBalanceDetail>();

	/** 転送元勘定科目 */
	protected Item fromItem = null;

	/** 転送先勘定科目 */
	protected Item toItem = null;

	/** 転送元勘定科目コード */
	protected String fROM_KMK_CODE = null;

	/** 転送元補助科目コード */
	protected String fROM_HKM_CODE = null;

	/** 転送元内訳科目コード */
	protected String fROM_UKM_CODE = null;

	/** 転送先勘定科目コード */
	protected String tO_KMK_CODE = null;

	/** 転送先補助科目コード */
	protected String tO_HKM_CODE = null;

	/** 転送先内訳科目コード */
	protected String tO_UKM_CODE = null;

	/** 選択フラグ */
	protected boolean selected = false;

	/**
	 * コンストラクタ
	 */
	public NegativeBalanceDetail() {
		super();
		// Set after super() so it replaces any value the superclass constructor assigned to
		// classList.
		classList = new Class[] { super.getClass(), this.getClass() };
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.SWK_DTL#clone()
	 */
	@Override
	public NegativeBalanceDetail clone() {
		// Shallow copy: fromItem, toItem and the list entries stay shared with the original; only
		// sourceList gets its own container.
		NegativeBalanceDetail obj = (NegativeBalanceDetail) super.clone();
		// A null sourceList is left null in the clone rather than replaced by an empty list.
		if (this.sourceList != null) {
			// 参照型をコピーする
			obj.sourceList = new ArrayList<NegativeBalanceDetail>(sourceList);
		}
		return obj;
	}

	/**
	 * 転送元となる明細リストを取得します。
	 * 
	 * @return 転送元となる明細リスト
	 */
	public List<NegativeBalanceDetail> getSourceList() {
		// Returns the live list, so changes made by callers alter this detail directly.
		return sourceList;
	}

	/**
	 * 転送元となる明細リストを設定します。
	 * 
	 * @param sourceList 転送元となる明細リスト
	 */
	public void setSourceList(List<NegativeBalanceDetail> sourceList) {
		// Keeps the given reference without copying; null is accepted and is kept through clone().
		this.sourceList = sourceList;
	}

	/**
	 * 転送元科目を取得します。
	 * 
	 * @return 転送元科目
	 */
	public Item getFromItem() {
		return fromItem;
	}

	/**
	 * 転送元科目を設定します。
	 * 
	 * @param fromItem 転送元科目
	 */
	public void setFromItem(Item fromItem) {
		this.fromItem = fromItem;
		// A null item only clears fromItem; the three FROM codes keep their previous values.
		if (fromItem != null) {
			// The codes are captured here only; later setFROM_*_CODE calls change them without
			// touching fromItem, so the two can diverge.
			this.fROM_KMK_CODE = fromItem.getCode();
			this.fROM_HKM_CODE = fromItem.getSubItemCode();
			this.fROM_UKM_CODE = fromItem.getDetailItemCode();
		}
	}

	/**
	 * 転送先科目を取得します。
	 * 
	 * @return 転送先科目
	 */
	public Item getToItem() {
		return toItem;
	}

	/**
	 * 転送先科目を設定します。
	 * 
	 * @param toItem 転送先科目
	 */
	public void setToItem(Item toItem) {
		this.toItem = toItem;
		// Same rule as setFromItem: null leaves the TO codes unchanged, and the codes are copied
		// only at this point.
		if (toItem != null) {
			this.tO_KMK_CODE = toItem.getCode();
			this.tO_HKM_CODE = toItem.getSubItemCode();
			this.tO_UKM_CODE = toItem.getDetailItemCode();
		}
	}

	/**
	 * 転送元勘定科目コードを取得します。
	 * 
	 * @return 転送元勘定科目コード
	 */
	public String getFROM_KMK_CODE() {
		return fROM_KMK_CODE;
	}

	/**
	 * 転送元勘定科目コードを設定します。
	 * 
	 * @param fROM_KMK_CODE 転送元勘定科目コード
	 */
	public void setFROM_KMK_CODE(String fROM_KMK_CODE) {
		this.fROM_KMK_CODE = fROM_KMK_CODE;
	}

	/**
	 * 転送元補助科目コードを取得します。
	 * 
	 * @return 転送元補助科目コード
	 */
	public String getFROM_HKM_CODE() {
		return fROM_HKM_CODE;
	}

	/**
	 * 転送元補助科目コードを設定します。
	 * 
	 * @param fROM_HKM_CODE 転送元補助科目コード
	 */
	public void setFROM_HKM_CODE(String fROM_HKM_CODE) {
		this.fROM_HKM_CODE = fROM_HKM_CODE;
	}

	/**
	 * 転送元内訳科目コードを取得します。
	 * 
	 * @return 転送元内訳科目コード
	 */
	public String getFROM_UKM_CODE() {
		return fROM_UKM_CODE;
	}

	/**
	 * 転送元内訳科目コードを設定します。
	 * 
	 * @param fROM_UKM_CODE 転送元内訳科目コード
	 */
	public void setFROM_UKM_CODE(String fROM_UKM_CODE) {
		this.fROM_UKM_CODE = fROM_UKM_CODE;
	}

	/**
	 * 転送先勘定科目コードを取得します。
	 * 
	 * @return 転送先勘定科目コード
	 */
	public String getTO_KMK_CODE() {
		return tO_KMK_CODE;
	}

	/**
	 * 転送先勘定科目コードを設定します。
	 * 
	 * @param tO_KMK_CODE 転送先勘定科目コード
	 */
	public void setTO_KMK_CODE(String tO_KMK_CODE) {
		this.tO_KMK_CODE = tO_KMK_CODE;
	}

	/**
	 * 転送先補助科目コードを取得します。
	 * 
	 * @return 転送先補助科目コード
	 */
	public String getTO_HKM_CODE() {
		return tO_HKM_CODE;
	}

	/**
	 * 転送先補助科目コードを設定します。
	 * 
	 * @param tO_HKM_CODE 転送先補助科目コード
	 */
	public void setTO_HKM_CODE(String tO_HKM_CODE) {
		this.tO_HKM_CODE = tO_HKM_CODE;
	}

	/**
	 * 転送先内訳科目コードを取得します。
	 * 
	 * @return 転送先内訳科目コード
	 */
	public String getTO_UKM_CODE() {
		return tO_UKM_CODE;
	}

	/**
	 * 転送先内訳科目コードを設定します。
	 * 
	 * @param tO_UKM_CODE 転送先内訳科目コード
	 */
	public void setTO_UKM_CODE(String tO_UKM_CODE) {
		this.tO_UKM_CODE = tO_UKM_CODE;
	}

	/**
	 * 選択フラグを取得します。
	 * 
	 * @return 選択フラグ
	 */
	public boolean isSelected() {
		return selected;
	}

	/**
	 * 選択フラグを設定します。
	 * 
	 * @param selected 選択フラグ
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

}
