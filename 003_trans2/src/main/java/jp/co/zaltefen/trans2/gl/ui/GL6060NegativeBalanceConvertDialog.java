/*
 * Defines the modal settings dialog for negative-balance reversal, in which one item group picks
 * the account showing the negative balance and a second picks the account it is reversed into. The
 * two groups sit in stacked titled panels with an arrow label between them, and Confirm and Close
 * buttons in the header. Both panels grow taller, and the detail-item selectors are shown, only
 * when the logged-in company's account configuration uses detail items. When shown, focus is
 * placed on the source item code.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.EventQueue;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * 負残反転仕訳の設定ダイアログ
 */
public class GL6060NegativeBalanceConvertDialog extends TDialog {

	/**
	 * 動作モード定義
	 */
	public static enum Mode {
		ADD, MODIFY
	};

	/** 表示モード */
	public Mode mode = Mode.ADD;

	/** 負残の出ている科目・補助の設定パネル */
	public TPanel pnlFrom;

	/** 矢印 */
	public TLabel lblArrow;

	/** 反転先で使用する科目・補助の設定パネル */
	public TPanel pnlTo;

	/** 負残の出ている科目・補助 */
	public TItemGroup ctrlFromItem;

	/** 反転先で使用する科目・補助 */
	public TItemGroup ctrlToItem;

	/** OKボタン */
	public TButton btnSettle;

	/** 閉じるボタン */
	public TButton btnCancel;

	/**
	 * コンストラクタ
	 * 
	 * @param panel パネル
	 */
	public GL6060NegativeBalanceConvertDialog(TPanel panel) {
		// The second argument makes the dialog modal over the given panel's parent frame.
		super(panel.getParentFrame(), true);
	}

	/**
	 * コンポーネントを初期化します。
	 */
	@Override
	public void initComponents() {

		pnlFrom = new TPanel();
		lblArrow = new TLabel();
		pnlTo = new TPanel();

		ctrlFromItem = new TItemGroup();
		ctrlToItem = new TItemGroup();

		btnSettle = new TImageButton(IconType.SETTLE);
		btnCancel = new TImageButton();
		// Marked as a close button, so no separate close handling is attached in this class.
		btnCancel.setForClose(true);

	}

	/**
	 * コンポーネントを配置します。
	 */
	@Override
	public void allocateComponents() {

		this.setLangMessageID("Setting"); // 設定

		this.setSize(390, 300);
		this.setResizable(false);

		pnlBody.setLayout(null);

		// Buttons are positioned from the right edge of the 390-wide dialog: Close at x = 255,
		// then Confirm 135 further left at x = 120.
		int x = getWidth() - 135;
		int y = 10;
		btnCancel.setLangMessageID("C00405"); // 閉じる
		btnCancel.setShortcutKey(KeyEvent.VK_F12);
		btnCancel.setEnabled(true);
		btnCancel.setSize(25, 110);
		btnCancel.setLocation(x, y);
		pnlHeader.add(btnCancel);

		x -= 135;
		btnSettle.setLangMessageID("Confirm"); // 確定
		btnSettle.setShortcutKey(119);
		btnSettle.setEnabled(true);
		btnSettle.setEnterFocusable(true);
		btnSettle.setSize(25, 130);
		btnSettle.setLocation(x, y);
		pnlHeader.add(btnSettle);

		x = 10;
		y = 15;

		// Panel height is 65, or 80 when detail items are in use, so there is room for the extra
		// detail selector row.
		int height = 65;
		if (TLoginInfo.getCompany().getAccountConfig().isUseDetailItem()) {
			height += 15;
		} // 明細使用の場合は幅広めに

		TGuiUtil.setComponentSize(pnlFrom, 360, height);
		pnlFrom.setLangMessageID("Negative Balance Account"); // 負残勘定科目
		pnlFrom.setLayout(null);
		pnlFrom.setLocation(x, y);
		pnlBody.add(pnlFrom);

		x = 150;
		// Vertical stacking: the From panel starts at y = 15, the arrow sits 5 below it and the To
		// panel 5 below the arrow; for example, a height of 65 puts the arrow at y = 85.
		y += pnlFrom.getHeight() + 5;
		lblArrow.setLangMessageID("C01542"); // ↓
		TGuiUtil.setComponentSize(lblArrow, 100, 20);
		lblArrow.setLocation(x, y);
		pnlBody.add(lblArrow);

		x = pnlFrom.getX();
		y += lblArrow.getHeight() + 5;

		TGuiUtil.setComponentSize(pnlTo, 360, height);
		pnlTo.setLangMessageID("Opposit Account"); // 反転先勘定科目
		pnlTo.setLayout(null);
		pnlTo.setLocation(x, y);
		pnlBody.add(pnlTo);

		// 負残科目選択パネル
		y = 15;
		ctrlFromItem.setLocation(30, y);
		pnlFrom.add(ctrlFromItem);

		// 反転先科目選択パネル
		y = 15;
		ctrlToItem.setLocation(30, y);
		pnlTo.add(ctrlToItem);

		// Runs after the item groups exist and have been placed, because it reaches into their
		// detail selectors.
		controlSetting();

	}

	/**
	 * コントロール設定
	 */
	public void controlSetting() {
		AccountConfig ac = TLoginInfo.getCompany().getAccountConfig();

		// 勘定科目設定マスタの明細使用チェックによって明細科目の選択を可能にするかしないかを決める
		ctrlFromItem.ctrlDetailItemReference.setVisible(ac.isUseDetailItem());
		ctrlToItem.ctrlDetailItemReference.setVisible(ac.isUseDetailItem());

	}

	/**
	 * タブ順の設定を行います。 デフォルトで、コンポーネントのコンストラクタ順で設定されます。
	 */
	@Override
	public void setTabIndex() {
		int i = 1;
		ctrlFromItem.setTabControlNo(i++);
		ctrlToItem.setTabControlNo(i++);
		btnSettle.setTabControlNo(i++);
		btnCancel.setTabControlNo(i++);
	}

	/**
	 * @see javax.swing.JDialog#setVisible(boolean)
	 *      初期処理<br>
	 *      フォーカスを負残科目コードに移す<br>
	 */
	@Override
	public void setVisible(boolean b) {
		// The focus request is queued before calling super because showing a modal dialog blocks
		// until it closes; queued this way, it runs on the event thread while the dialog is open.
		EventQueue.invokeLater(new Runnable() {

			public void run() {
				ctrlFromItem.ctrlItemReference.code.requestFocus();
			}
		});
		super.setVisible(b);
	}

}
