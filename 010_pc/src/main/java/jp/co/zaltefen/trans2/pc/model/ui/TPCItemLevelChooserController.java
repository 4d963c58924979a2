/*
 * Sets up the account level chooser. The constructor stores the chooser and runs init2. init2
 * reads the login account configuration, registers events, sizes the panel by direction and labels
 * the three radio buttons. It then hides and repositions the detail and sub item buttons when the
 * configuration does not use them, and finally selects the account item button.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.model.ui.TItemLevelChooserController;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.ui.PCLoginInfo;

/**
 * 勘定科目階層を選択するチューザーのコントローラ(帳票版)
 */
public class TPCItemLevelChooserController extends TItemLevelChooserController {

	protected TPCItemLevelChooser chooser;

	/**
	 * 初期化
	 * 
	 * @param chooser 自クラスコンポーネント
	 */
	public TPCItemLevelChooserController(TPCItemLevelChooser chooser) {
		super(chooser);
		this.chooser = chooser;
		// init2 runs only after the field is assigned, because it reads this.chooser throughout.
		init2();
	}

	/**
	 * 共通処理追加
	 */
	protected void init2() {

		PcAccountConfig pcAccountConfig = PCLoginInfo.getPcAccountConfig();

		addEvent();

		// チューザーサイズ初期設定(パーツ配置)
		if (chooser.getDirection() == 1) {
			// Direction 1 lays the buttons out vertically; any other value uses the horizontal 310
			// by 50 layout.
			chooser.setSize(135, 85);
		} else {
			chooser.setSize(310, 50);
		}

		chooser.rdoItem.setLangMessageID("C10066");
		// The sub and detail item captions come from the account configuration names, each passed
		// through Util.avoidNull.
		chooser.rdoSubItem.setLangMessageID(Util.avoidNull(pcAccountConfig.getSubItemName()));
		chooser.rdoDetailItem.setLangMessageID(Util.avoidNull(pcAccountConfig.getDetailItemName()));
		chooser.rdoDetailItem.setVisible(true);

		// 経理運用：明細科目を使用しなければ消す
		if (!pcAccountConfig.isUseDetailItem()) {
			chooser.rdoDetailItem.setVisible(false);
			chooser.setSize(220, 50);
			if (chooser.getDirection() == 1) {
				chooser.setSize(135, 75);
				if (chooser.getTitle()) {
					chooser.rdoItem.setLocation(chooser.rdoItem.getX(), 5);
					chooser.rdoSubItem.setLocation(chooser.rdoSubItem.getX(), 30);
				} else {
					chooser.rdoItem.setLocation(chooser.rdoItem.getX(), 18);
					chooser.rdoSubItem.setLocation(chooser.rdoSubItem.getX(), 43);
				}
			}
		}

		// 経理運用：補助科目を使用しなければ消す
		if (!pcAccountConfig.isUseSubItem()) {
			chooser.rdoSubItem.setVisible(false);
			// This block runs after the detail block, so when neither is used its sizes win: 135
			// by 65 when vertical, otherwise 130 by 50.
			chooser.setSize(130, 50);
			if (chooser.getDirection() == 1) {
				chooser.setSize(135, 65);
				if (chooser.getTitle()) {
					chooser.rdoItem.setLocation(chooser.rdoItem.getX(), 5);
				} else {
					chooser.rdoItem.setLocation(chooser.rdoItem.getX(), 18);
				}
			}
		}

		// 勘定科目を選択
		chooser.rdoItem.setSelected(true);
	}

}
