/*
 * Places three reference fields for item, sub item and detail item in one panel. They sit at fixed
 * positions 20 pixels apart. Entity, search-condition, clear, emptiness and refresh calls go to a
 * TPcItemGroupController. The constructor must build and place the fields before it creates the
 * controller, which receives this panel. The tab number and callback listeners are applied to all
 * three fields.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.pc.model.item.PcDetailItemSearchCondition;
import jp.co.zaltefen.trans2.pc.model.item.PcItem;
import jp.co.zaltefen.trans2.pc.model.item.PcItemGroupSearchCondition;
import jp.co.zaltefen.trans2.pc.model.item.PcItemSearchCondition;
import jp.co.zaltefen.trans2.pc.model.item.PcSubItemSearchCondition;

/**
 * 科目グループコンポーネント
 */
public class TPcItemGroup extends TPanel {

	/** ctrlItemReference */
	public TPcItemReference ctrlItemReference;

	/** ctrlSubItemReference */
	public TPcSubItemReference ctrlSubItemReference;

	/** ctrlDetailItemReference */
	public TPcDetailItemReference ctrlDetailItemReference;

	/** コントローラー */
	public TPcItemGroupController controller;

	/**
	 * コンストラクタ
	 */
	public TPcItemGroup() {
		initComponents();
		allocateComponents();
		// Created last so that the three fields already exist when the panel is passed in.
		controller = new TPcItemGroupController(this);
	}

	/**
	 * コンポーネント初期化
	 */
	protected void initComponents() {
		ctrlItemReference = new TPcItemReference();
		ctrlSubItemReference = new TPcSubItemReference();
		ctrlDetailItemReference = new TPcDetailItemReference();
	}

	/**
	 * コンポーネント配置
	 */
	protected void allocateComponents() {
		// Sizeの設定
		this.setSize(ctrlItemReference.getWidth(), 60);

		// With no layout manager, the setLocation calls below decide where each field appears.
		this.setLayout(null);

		ctrlItemReference.setLocation(0, 0);
		this.add(ctrlItemReference);
		ctrlSubItemReference.setLocation(0, 20);
		this.add(ctrlSubItemReference);
		ctrlDetailItemReference.setLocation(0, 40);
		this.add(ctrlDetailItemReference);
	}

	/**
	 * TAB順の設定
	 * 
	 * @param tabControlNo
	 */
	public void setTabControlNo(int tabControlNo) {
		// All three fields get the same tab number.
		ctrlItemReference.setTabControlNo(tabControlNo);
		ctrlSubItemReference.setTabControlNo(tabControlNo);
		ctrlDetailItemReference.setTabControlNo(tabControlNo);
	}

	/**
	 * 科目の取得
	 * 
	 * @return 科目
	 */
	public PcItem getEntity() {
		return controller.getEntity();
	}

	/**
	 * 科目グループ コードを 画面表示する。
	 * 
	 * @param item 科目
	 */
	public void setEntity(PcItem item) {
		controller.setEntity(item);
	}

	/**
	 * 科目グループ 検索条件の取得
	 * 
	 * @return 検索条件
	 */
	public PcItemGroupSearchCondition getSearchCondition() {
		return controller.getSearchCondition();
	}

	/**
	 * 科目 検索条件の取得
	 * 
	 * @return 検索条件
	 */
	public PcItemSearchCondition getItemSearchCondition() {
		return controller.getItemSearchCondition();
	}

	/**
	 * 補助科目 検索条件の取得
	 * 
	 * @return 検索条件
	 */
	public PcSubItemSearchCondition getSubItemSearchCondition() {
		return controller.getSubItemSearchCondition();
	}

	/**
	 * 内訳科目 検索条件の取得
	 * 
	 * @return 検索条件
	 */
	public PcDetailItemSearchCondition getDetailItemSearchCondition() {
		return controller.getDetailItemSearchCondition();
	}

	/**
	 * 情報のクリアを行う
	 */
	public void clear() {
		controller.clear();
	}

	/**
	 * コールバックリスナーの追加
	 * 
	 * @param callbackList
	 */
	public void addCallBackListener(TCallBackListener callbackList) {
		// The same listener is added to each field, so it receives callbacks from any of them.
		ctrlItemReference.addCallBackListener(callbackList);
		ctrlSubItemReference.addCallBackListener(callbackList);
		ctrlDetailItemReference.addCallBackListener(callbackList);
	}

	/**
	 * 入力されていなければtrueを返す
	 * 
	 * @return 入力されていなければtrue
	 */
	public boolean isEmpty() {
		return controller.isEmpty();
	}

	/**
	 * requestTextFocus
	 */
	@Override
	public void requestFocus() {
		// 最上位からフォーカスする
		ctrlItemReference.requestTextFocus();
	}

	/**
	 * 内部Entityの再設定
	 */
	public void refleshEntity() {
		controller.refleshEntity();
	}
}
