/*
 * Fills the asset kind combo box with a fixed list of numbered choices and converts between the
 * selected row and its number. The list is kept in the same order as the combo items, so a list
 * index equals a combo index.
 */
package jp.co.zaltefen.trans2.fa.model.asset.kind;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;

/**
 * 資産種別コンボボックス制御
 */
public class TFaAssetKindComboBoxCtrl extends TAppletClientBase {

	/** コンボボックスクラス */
	protected TFaAssetKindComboBox cbo;

	/**
	 * リスト保持
	 */
	protected List<AssetKindElement> list;

	/**
	 * コンストラクタ
	 * 
	 * @param cbo
	 */
	public TFaAssetKindComboBoxCtrl(TFaAssetKindComboBox cbo) {
		this.cbo = cbo;
		setCombo();
	}

	/**
	 * コンポーネントにリストを設定
	 */
	protected void setCombo() {

		// Order matters here, because positions map directly to combo rows. Values 1 to 6 take
		// localized words, and 0 comes last with an empty label; for example, choosing the seventh
		// row gives 0.
		list = new ArrayList<AssetKindElement>();

		list.add(new AssetKindElement(1, getWord("C04106")));
		list.add(new AssetKindElement(2, getWord("C04107")));
		list.add(new AssetKindElement(3, getWord("C00892")));
		list.add(new AssetKindElement(4, getWord("C04108")));
		list.add(new AssetKindElement(5, getWord("C04109")));
		list.add(new AssetKindElement(6, getWord("C04110")));
		list.add(new AssetKindElement(0, ""));

		for (AssetKindElement bean : list) {
			cbo.getComboBox().addItem(bean.getElementName());
		}
	}

	/**
	 * 選択されている償却区分をセットする
	 * 
	 * @param assetKind
	 */
	public void setSelectedAssetKind(int assetKind) {
		// Uses a linear search for the first matching number. An unknown number leaves the current
		// selection as it was.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getDeprKind() == assetKind) {
				cbo.setSelectedIndex(i);
				return;
			}
		}
	}

	/**
	 * 選択されている償却区分を返す
	 * 
	 * @return 償却区分
	 */
	public int getSelectedAssetKind() {
		// Maps the selected combo index back through the list, so index 2 gives 3. An item must be
		// selected, since an index of -1 would make list.get throw.
		AssetKindElement bean = list.get(cbo.getComboBox().getSelectedIndex());
		return bean.getDeprKind();
	}

	/**
	 * コンボボックスの要素(償却区分と画面表示名)
	 */
	class AssetKindElement {

		/** 償却区分 */
		public int deprKind;

		/** 画面表示名 */
		public String elementName = null;

		/**
		 * コンストラクタ
		 * 
		 * @param deprKind 償却区分
		 * @param elementName 画面表示名
		 */
		public AssetKindElement(int deprKind, String elementName) {
			this.deprKind = deprKind;
			this.elementName = elementName;
		}

		/**
		 * @return elementName
		 */
		public String getElementName() {
			return elementName;
		}

		/**
		 * @param elementName
		 */
		public void setElementName(String elementName) {
			this.elementName = elementName;
		}

		/**
		 * @return deprKind
		 */
		public int getDeprKind() {
			return deprKind;
		}

		/**
		 * @param deprKind
		 */
		public void setDeprKind(int deprKind) {
			this.deprKind = deprKind;
		}

	}

}
