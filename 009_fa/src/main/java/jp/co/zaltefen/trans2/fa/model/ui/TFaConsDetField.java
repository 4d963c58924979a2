/*
 * Lays out a construction reference above a construction-detail reference, each shown as a button
 * or a label. The panel builds its components, then calls the controller's init, which attaches
 * the construction callback that enables, clears and filters the detail field. Entities and codes
 * are set and read through the two references; setConstructionEntity goes through the controller
 * so that the detail field is reset to match the construction.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.fa.model.construction.FaConstructionMst;
import jp.co.zaltefen.trans2.fa.model.construction.detail.FaDetailMst;

/**
 * 工事検索
 * 
 */
public class TFaConsDetField extends TPanel {

	/**
	 * 表示TYPE
	 */
	public static enum TYPE {
		/** ボタン */
		BUTTON,
		/** ラベル */
		LABEL
	}

	/** コントローラ */
	protected TFaConsDetFieldCtrl ctrl = createController();

	/** 工事. */
	protected TFaConstructionReference consField;
	/** 工事内訳. */
	protected TFaDetailReference detField;

	/**
	 * コンストラクタ.
	 */
	public TFaConsDetField() {
		this(TYPE.BUTTON);
	}

	/**
	 * コンストラクタ.
	 * 
	 * @param type 表示TYPE
	 */
	public TFaConsDetField(TYPE type) {
		// The components must exist before ctrl.init(), because init registers a listener on the
		// construction field. The ctrl field initializer has already run by this point, so an
		// overriding createController is called before this constructor body runs.
		initComponents(type);
		ctrl.init();
	}

	/**
	 * コントローラ生成.
	 * 
	 * @return コントローラ
	 */
	protected TFaConsDetFieldCtrl createController() {
		return new TFaConsDetFieldCtrl(this);
	}

	/**
	 * 初期化.
	 * 
	 * @param type 表示TYPE
	 */
	protected void initComponents(TYPE type) {

		setLayout(new GridBagLayout());

		// Any type other than BUTTON or LABEL, including null, leaves both references null.
		if (type == TYPE.BUTTON) {
			consField = new TFaConstructionReference();
			detField = new TFaDetailReference();
		} else if (type == TYPE.LABEL) {
			consField = new TFaConstructionReference(TReference.TYPE.LABEL);
			detField = new TFaDetailReference(TReference.TYPE.LABEL);
		}

		// 工事
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		add(consField, gridBagConstraints);

		// The detail starts read-only; the controller makes it editable only once a construction
		// entity is present.
		detField.setEditable(false);

		// 工事内訳
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// The construction's 5-pixel bottom inset and this 5-pixel top inset leave 10 pixels
		// between the two rows.
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		add(detField, gridBagConstraints);

	}

	/**
	 * コントローラ取得.
	 * 
	 * @return コントローラ
	 */
	protected TFaConsDetFieldCtrl getController() {
		return ctrl;
	}

	/**
	 * 工事参照取得
	 * 
	 * @return 工事
	 */
	public TFaConstructionReference getConstructionField() {
		return consField;
	}

	/**
	 * 工事内訳参照取得
	 * 
	 * @return 工事内訳
	 */
	public TFaDetailReference getDetailField() {
		return detField;
	}

	/**
	 * タブcontrol番号を設定
	 * 
	 * @param no タブcontrol番号
	 */
	public void setTabControlNo(int no) {
		consField.setTabControlNo(no);
		detField.setTabControlNo(no);
	}

	/**
	 * 工事コード設定
	 * 
	 * @param cons 工事コード
	 */
	public void setConstructionCode(String cons) {
		// This sets only the code text, so unlike setConstructionEntity it does not reset the
		// detail field.
		getConstructionField().setCode(cons);
	}

	/**
	 * 工事設定
	 * 
	 * @param cons 工事
	 */
	public void setConstructionEntity(FaConstructionMst cons) {
		getController().setConsEntity(cons);
	}

	/**
	 * 工事内訳コード設定
	 * 
	 * @param det 工事内訳コード
	 */
	public void setDetailCode(String det) {
		getDetailField().setCode(det);
	}

	/**
	 * 工事内訳設定
	 * 
	 * @param det 工事内訳
	 */
	public void setDetailEntity(FaDetailMst det) {
		getDetailField().setEntity(det);
	}

	/**
	 * 工事取得
	 * 
	 * @return 工事
	 */
	public FaConstructionMst getConstructionEntity() {
		return consField.getEntity();
	}

	/**
	 * 工事内訳取得
	 * 
	 * @return 工事内訳
	 */
	public FaDetailMst getDetailEntity() {
		return detField.getEntity();
	}

	/**
	 * 入力可能にする。
	 * 
	 * @param bln 入力の可否
	 */
	public void setEditable(boolean bln) {
		consField.setEditable(bln);
		detField.setEditable(bln);
	}

}
