package jp.co.zaltefen.trans2.fa.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.fa.model.city.FaCityMst;
import jp.co.zaltefen.trans2.fa.model.city.FaCitySearchConditon;

/**
 * Reference field for FaCityMst; search, entity and display all go through the controller.
 */
public class TFaCityReference extends TReference {

	/** コントローラ */
	protected TFaCityReferenceController controller = createController();

	/**
	 * 自治体参照ボタンの作成。
	 * <p>
	 * サブクラスでオーバーライドすると独自のコントローラに切り替えられる
	 * 
	 * @param title タイトル
	 */
	public TFaCityReference(String title) {
		// The controller field is set only after the super constructor returns, so getController()
		// returns null during it.
		super(title);
	}

	/**
	 * 自治体参照ボタンの作成。
	 * <p>
	 * サブクラスでオーバーライドすると独自のコントローラに切り替えられる
	 * 
	 * @param type 参照タイプ
	 */
	public TFaCityReference(TYPE type) {
		super(type);
	}

	/**
	 * 自治体参照ボタンの作成。
	 * <p>
	 * サブクラスでオーバーライドすると独自のコントローラに切り替えられる
	 * 
	 * @param type 参照タイプ
	 * @param title タイトル
	 */
	public TFaCityReference(TYPE type, String title) {
		super(type, title);
	}

	/**
	 * 自治体参照ボタンの作成。
	 * <p>
	 * サブクラスでオーバーライドすると独自のコントローラに切り替えられる
	 */
	public TFaCityReference() {
		super();
	}

	/**
	 * コントローラの作成
	 * @return TFaCityReferenceController
	 */
	protected TFaCityReferenceController createController() {
		// Subclass overrides run before their own fields are initialised.
		return new TFaCityReferenceController(this);
	}

	/**
	 * コントローラを取得
	 * @return コントローラ
	 */
	@Override
	protected TReferenceController getController() {
		return controller;
	}

	/**
	 * 検索条件を取得する
	 * @return 検索条件
	 */
	public FaCitySearchConditon getSearchCondition() {
		return controller.getSearchCondition();
	}

	/**
	 * 選択された自治体を取得する。
	 * 
	 * @return 選択された自治体
	 */
	public FaCityMst getEntity() {
		return controller.getEntity();
	}

	/**
	 * 自治体を設定する
	 * 
	 * @param city
	 */
	public void setEntity(FaCityMst city) {
		controller.setEntity(city);
	}

	/**
	 * 自治体の表示を更新する
	 */
	public void refleshEntity() {
		controller.refleshEntity();
	}

}
