/*
 * A code-and-name reference field for segments that passes its lookups to a
 * TSegmentReferenceController built in the constructor. getEntity and setEntity forward straight
 * to that controller.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.lm.model.purpose.Segment;

/**
 * セグメント参照コンポーネント
 */
public class TSegmentReference extends TReference {

	/** 参照コントローラ */
	protected TSegmentReferenceController controller;

	/**
	 * コンストラクタ
	 */
	public TSegmentReference() {
		createController();
	}

	/**
	 * 参照コントローラ生成
	 */
	protected void createController() {
		controller = new TSegmentReferenceController(this);
	}

	@Override
	protected TReferenceController getController() {
		return controller;
	}

	@Override
	protected void initComponents() {
		super.initComponents();

		// Restricts code input with the digit pattern [0-9]. Segment codes are built from UseGroup
		// integer values.
		code.setRegex("[0-9]");
	}

	/**
	 * beanを返す
	 * 
	 * @return bean
	 */
	public Segment getEntity() {
		return controller.getEntity();
	}

	/**
	 * beanをセットする
	 * 
	 * @param bean bean
	 */
	public void setEntity(Segment bean) {
		controller.setEntity(bean);
	}

}
