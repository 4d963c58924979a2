/*
 * An optional selector for segments whose logic is held by one controller, created together with
 * the field. getEntities returns the beans now in that controller's selected-list table, or an
 * empty list before any dialog exists.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import java.util.List;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.lm.model.purpose.Segment;

/**
 * セグメント任意指定コンポーネント
 */
public class TSegmentOptionalSelector extends TOptionalSelector {

	/** コントローラ */
	protected TSegmentOptionalSelectorController controller = new TSegmentOptionalSelectorController(this);

	@Override
	public TSegmentOptionalSelectorController getController() {
		return controller;
	}

	/**
	 * bean群を返す
	 * 
	 * @return bean群
	 */
	public List<Segment> getEntities() {
		return controller.getEntities();
	}

}
