package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.common.model.ui.TItemLevelChooser;

/**
 * 勘定科目階層を選択するチューザー(帳票版)
 */
public class TPCItemLevelChooser extends TItemLevelChooser {

	/**
	 * 初期コンストラクタ。<br>
	 * 縦向きでタイトルを非表示にする。
	 */
	public TPCItemLevelChooser() {
		// Direction 1 is vertical, as documented on the constructor below, and the title stays
		// hidden.
		this(1);
	}

	/**
	 * コンストラクタ。<br>
	 * タイトルを非表示にする。
	 * 
	 * @param direction 1=縦向き, それ以外=横向き
	 */
	public TPCItemLevelChooser(int direction) {
		this(direction, false);
	}

	/**
	 * コンストラクタ。<br>
	 * 縦向きで全てのパーツ配置する。
	 * 
	 * @param title タイトルを表示するならtrue
	 */
	public TPCItemLevelChooser(boolean title) {
		this(1, title);
	}

	/**
	 * コンストラクタ。<br>
	 * 全てのパーツ配置する
	 * 
	 * @param direction 1=縦向き, それ以外=横向き
	 * @param title タイトルを表示するならtrue
	 */
	public TPCItemLevelChooser(int direction, boolean title) {
		super(direction, title);
		// Runs after the superclass constructor, so whatever controller is in the field at that
		// point is replaced by the PC version.
		createController();
	}

	/**
	 * コントローラ生成(初期化共通処理)<br>
	 * TPCItemLevelChooserControllerインスタンスを生成する
	 */
	protected void createController() {
		this.controller = new TPCItemLevelChooserController(this);
	}

}
