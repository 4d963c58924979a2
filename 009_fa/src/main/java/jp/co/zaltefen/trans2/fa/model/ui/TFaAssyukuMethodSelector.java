/*
 * Offers a combo box of three method codes, 0, 1 and 2, with labels read from message IDs, and
 * converts between the selected row and its code. The list built in setCombo runs parallel to the
 * combo's items, so a combo index is also a list index. The label beside the combo is shown only
 * when the boolean constructor receives true.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans2.common.model.ui.TModelUIUtil;

public class TFaAssyukuMethodSelector extends TLabelComboBox {

	/** ラベル表示フラグ */
	public boolean label = false;

	/** インデックス */
	public int index;
	
	protected List<AssyukuMethodElement> list;
	
	/**
	 * コンストラクタ
	 */
	public TFaAssyukuMethodSelector() {
		this(false);
	}

	/**
	 * コンストラクタ
	 * @param deprMethod インデックス
	 */
	public TFaAssyukuMethodSelector(int deprMethod) {
		this(false);
		// Only stores the value in index; it does not change the combo's selection.
		this.index = deprMethod;
	}

	/**
	 * コンストラクタ
	 * @param label true:ラベルを表示
	 */
	public TFaAssyukuMethodSelector(boolean label) {
		this.label = label;
		init();
	}

	/**
	 * ラベルを表示するかしないかの切替からコンポーネント初期化を行う。
	 */
	protected void init() {

		if (label) {
			// With the label on, the label size is 60 and the text comes from message C10770; with
			// it off, the size is 0.
			setLabelSize(60);
			setLangMessageID("C10770");
		} else {
			setLabelSize(0);
			setLangMessageID(""); // ラベルのみを隠す
		}

		setComboSize(120);
		setCombo();
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * セレクタの中身を作る
	 */
	@SuppressWarnings("boxing")
	protected void setCombo() {
		
		list = new ArrayList<AssyukuMethodElement>();
		list.add(new AssyukuMethodElement(0, TModelUIUtil.getWord("C10843")));
		list.add(new AssyukuMethodElement(1, TModelUIUtil.getWord("C10844")));
		list.add(new AssyukuMethodElement(2, TModelUIUtil.getWord("C10845")));

		for (AssyukuMethodElement bean : list) {
			super.getComboBox().addItem(bean.getElementName());
		}
		
	}

	/**
	 * 指定した圧縮記帳方法をselect状態にする
	 * @param deprMethod
	 */
	public void setSelectedDeprMethod(int deprMethod) {
		
			// Searches the list in order by code; a code that is not in the list leaves the
			// current selection unchanged.
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getMethod() ==  deprMethod) {
					super.setSelectedIndex(i);
					return;
				}
			}
			
	}

	/**
	 * 選択されている圧縮記帳方法を返す
	 * @return selectedNo
	 */
	public int getSelectedDeprMethod() {

		// An item must be selected, because a combo index of -1 would make list.get throw.
		AssyukuMethodElement bean = list.get(super.getComboBox().getSelectedIndex());
		return bean.getMethod();

	}


	/**
	 * Pairs a method code with its display text; as a non-static inner class, each instance
	 * belongs to one selector.
	 */
	class AssyukuMethodElement {

		/** 圧縮記帳方法 */
		public int method;

		/** コンボボックスに表示する文字列 */
		public String elementName = null;

		public AssyukuMethodElement(int method, String elementName) {
			super();
			this.method = method;
			this.elementName = elementName;
		}

		public String getElementName() {
			return elementName;
		}

		public void setElementName(String elementName) {
			this.elementName = elementName;
		}

		public int getMethod() {
			return method;
		}

		public void setMethod(int method) {
			this.method = method;
		}

	}

}
