/*
 * Reference field for acceptance numbers. The constructor builds its controller through the
 * overridable createController and hides the third column, and getController returns that same
 * instance, so a subclass can supply another controller by overriding the factory.
 */
package jp.co.zaltefen.trans2.ap.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * 受付No参照コンポーネント
 */
public class TAcceptNoReference extends TReference {
	/** Controller */
	protected TAcceptNoReferenceController controller;

	/**
	 * コンストラクタ
	 */
	public TAcceptNoReference() {
		super();
		controller = createController();
		controller.setShow3rdColumn(false);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReference#createController()
	 */
	protected TAcceptNoReferenceController createController() {
		return new TAcceptNoReferenceController(this);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReference#getController()
	 */
	@Override
	protected TAcceptNoReferenceController getController() {
		return controller;
	}

}
