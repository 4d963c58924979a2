/*
 * Erase-number lookup field that shows a widened code box and no name. The constructor fixes the
 * code box at 150 by 20 for its minimum, preferred and maximum size, hides the name box and calls
 * resize so the layout drops the name's space. Lookups, the dialog and the current SWK_DTL are
 * handled by the TEraseNoReferenceController created along with the field.
 */
package jp.co.zaltefen.trans2.gl.model.ui;

import java.awt.Dimension;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

/**
 * 消込番号マスター参照コンポーネント
 */
public class TEraseNoReference extends TReference {

	/** シリアル */
	private static final long serialVersionUID = 6380044260658661264L;

	/** コントローラ */
	protected TEraseNoReferenceController controller = new TEraseNoReferenceController(this);

	/**
	 * デフォルトコンストラクター
	 */
	public TEraseNoReference() {
		super();

		// コードの幅を広くする
		code.setMaximumSize(new Dimension(150, 20));
		code.setMinimumSize(new Dimension(150, 20));
		code.setPreferredSize(new Dimension(150, 20));

		// 名称を非表示にする
		name.setVisible(false);

		// コード＋名称欄をリサイズ
		resize();
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReference#getController()
	 */
	@Override
	public TReferenceController getController() {
		return controller;
	}

	/**
	 * 検索条件取得
	 * 
	 * @return 検索条件
	 */
	public SlipCondition getSearchCondition() {
		// Returns the controller's condition object itself, so edits to it change later searches.
		return controller.getCondition();
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReference#getEntity()
	 */
	public SWK_DTL getEntity() {
		return controller.getEntity();
	}

	/**
	 * コード長取得
	 * 
	 * @return 20
	 */
	@Override
	protected int getCodeLength() {
		return 20;
	}

}
