/*
 * Defines a dialog with two header buttons, a read-only top band showing a number plus an account
 * code and name, and a table of cash-in rows with exchange-conversion columns below it.
 * initComponents builds the controls and the table's eleven columns keyed by DIALOG_SC.
 * allocateComponents lays out the header and body with GridBagLayout, and setTabIndex orders
 * focus. No data is loaded and no listener is attached here; the controls are public so other code
 * can fill them and react to them.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TExchangeUnit;

/**
 * 入金伝票確認ダイアログ
 */
public class AR0120CashInSlipDialog extends TDialog {

	/**
	 * 項目名
	 */
	public enum DIALOG_SC {
		/** 入金日 */
		cashInDate,
		/** 依頼人名 */
		iraiName,
		/** 依頼人通貨 */
		currencyCode,
		/** 金額 */
		amount,
		/** 勘定通貨 */
		accountCurrency,
		/** 適用レート */
		actualRate,
		/** 実績外貨計上 */
		actualForeignAmount,
		/** 実際計上 */
		actualKeyAmount,
		/** 差損益 */
		exchangeGainAndLoss,
		/** 基軸計上 */
		keyAmount,
		/** オブジェクト */
		entity
	}

	/** 決定ボタン */
	public TButton btnSettle;

	/** 閉じるボタン */
	public TButton btnClose;

	/** 伝票番号欄 */
	public TLabelField ctrlAcceptNo;

	/** 勘定科目コード */
	public TLabelField ctrlAccountCode;

	/** 勘定科目名称 */
	public TLabelField ctrlAccountName;

	/** テーブル */
	public TTable tbl;

	/** 為替換算 */
	public TExchangeUnit ctrlExchangeUnit;

	/** 基軸計上 */
	public TNumericField ctrlKeyAmount;

	/**
	 * コンストラクタ
	 *
	 * @param parent
	 * @param mordal
	 */
	public AR0120CashInSlipDialog(Frame parent, boolean mordal) {
		// Passes the owner frame and the modal flag straight to TDialog.
		super(parent, mordal);
	}

	/**
	 * 初期化メソッド
	 */
	@Override
	public void initComponents() {

		btnSettle = new TButton();
		btnClose = new TButton();

		ctrlAcceptNo = new TLabelField();
		ctrlAccountCode = new TLabelField();
		ctrlAccountName = new TLabelField();

		ctrlExchangeUnit = new TExchangeUnit();
		{
			// The exchange unit's rate field is made read-only. The unit itself is not placed in
			// the layout here, but two of its fields are passed to table columns below.
			ctrlExchangeUnit.ctrlRate.setEditable(false);
		}

		ctrlKeyAmount = new TNumericField();
		{
			ctrlKeyAmount.setMaxLength(17, 4);
		}

		tbl = new TTable();
		{
			// The table takes no focus and allows no cell selection.
			tbl.setFocusable(false);
			tbl.setCellSelectionEnabled(false);

			tbl.addColumn(DIALOG_SC.cashInDate, getWord("C01691"), 80, SwingConstants.CENTER);// 入金日
			tbl.addColumn(DIALOG_SC.iraiName, getWord("C10244"), 140);// 依頼人名
			tbl.addColumn(DIALOG_SC.currencyCode, getWord("C02445"), 60, SwingConstants.CENTER);// 依頼人通貨
			tbl.addColumn(DIALOG_SC.amount, getWord("C11271"), 100, SwingConstants.RIGHT);// 金額
			tbl.addColumn(DIALOG_SC.accountCurrency, getWord("C00371"), 60, SwingConstants.CENTER);// 勘定通貨
			tbl.addColumn(DIALOG_SC.actualRate, getWord("C00556"), 100, SwingConstants.RIGHT);// 適用レート
			// Unlike the columns above, which pass an alignment constant, these two pass fields of
			// ctrlExchangeUnit as the column's component.
			tbl.addColumn(DIALOG_SC.actualForeignAmount, getWord("C11272"), 100, ctrlExchangeUnit.ctrlForeignAmount);// 実績外貨計上
			tbl.addColumn(DIALOG_SC.actualKeyAmount, getWord("C00666"), 100, ctrlExchangeUnit.ctrlKeyAmount);// 実際計上
			tbl.addColumn(DIALOG_SC.exchangeGainAndLoss, getWord("C00995"), 100,  SwingConstants.RIGHT);// 差損益
			// The last two columns take an empty header, width -1 and a false flag, unlike the
			// display columns. keyAmount also binds ctrlKeyAmount, while entity binds no
			// component.
			tbl.addColumn(DIALOG_SC.keyAmount, "", -1, ctrlKeyAmount, false);// 基軸計上
			tbl.addColumn(DIALOG_SC.entity, "", -1, false);// Entity
		}

	}

	/**
	 * 配置メソッド
	 */
	@Override
	public void allocateComponents() {

		this.setSize(800, 600);

		// Header
		pnlHeader.setLayout(new GridBagLayout());
		{
			// 決定
			btnSettle.setLangMessageID("C01019");
			btnSettle.setShortcutKey(KeyEvent.VK_F8);
			btnSettle.setPreferredSize(new Dimension(110, 25));
			btnSettle.setMaximumSize(new Dimension(110, 25));
			btnSettle.setMinimumSize(new Dimension(110, 25));
			// Both header buttons are fixed at 110x25 through equal minimum, preferred and maximum
			// sizes. The settle button takes all horizontal weight and anchors east, which pushes
			// both buttons to the right, and the close button keeps a 10-pixel right margin.
			gc = new GridBagConstraints();
			gc.weightx = 1;
			gc.anchor = GridBagConstraints.EAST;
			gc.insets = new Insets(0, 10, 0, 0);
			pnlHeader.add(btnSettle, gc);

			// 閉じる
			btnClose.setLangMessageID("C01747");
			btnClose.setShortcutKey(KeyEvent.VK_F12);
			btnClose.setPreferredSize(new Dimension(110, 25));
			btnClose.setMaximumSize(new Dimension(110, 25));
			btnClose.setMinimumSize(new Dimension(110, 25));
			gc = new GridBagConstraints();
			gc.insets = new Insets(0, 10, 0, 10);
			pnlHeader.add(btnClose, gc);
		}

		// Body
		// TOP
		TPanel pnlTop = new TPanel();
		{
			// The top band uses absolute positions and a fixed 65-pixel height, because its
			// minimum, preferred and maximum heights are equal. It is added with default
			// constraints before rows 1 to 3 below.
			pnlTop.setLayout(null);
			pnlTop.setMinimumSize(new Dimension(0, 65));
			pnlTop.setMaximumSize(new Dimension(0, 65));
			pnlTop.setPreferredSize(new Dimension(0, 65));
			pnlTop.setBackground(Color.white);

			gc = new GridBagConstraints();
			gc.fill = GridBagConstraints.HORIZONTAL;
			pnlBody.add(pnlTop, gc);

			// 伝票番号
			ctrlAcceptNo.setFieldSize(120);
			ctrlAcceptNo.setLocation(20, 10);
			// The label, the field and the control itself are made transparent so the white band
			// shows behind them.
			ctrlAcceptNo.getLabel().setOpaque(false);
			ctrlAcceptNo.getField().setOpaque(false);
			ctrlAcceptNo.setOpaque(false);
			ctrlAcceptNo.setEditable(false);
			ctrlAcceptNo.setLangMessageID("C02438");
			pnlTop.add(ctrlAcceptNo);

			// 勘定科目
			ctrlAccountCode.setFieldSize(80);
			ctrlAccountCode.setLocation(20, 35);
			ctrlAccountCode.setMaxLength(20);
			ctrlAccountCode.setEditable(false);
			ctrlAccountCode.getLabel().setOpaque(false);
			ctrlAccountCode.getField().setOpaque(false);
			ctrlAccountCode.setOpaque(false);
			ctrlAccountCode.setLangMessageID("C00418");
			pnlTop.add(ctrlAccountCode);

			ctrlAccountName.setLabelSize(0);
			ctrlAccountName.setFieldSize(200);
			ctrlAccountName.setOpaque(false);
			ctrlAccountName.getLabel().setOpaque(false);
			ctrlAccountName.getField().setOpaque(false);
			ctrlAccountName.setEditable(false);
			// The name field has a zero-width label and starts 5 pixels before the right edge of
			// the code control, so it sits directly after the code field on the same y 35 line.
			ctrlAccountName.setLocation(ctrlAccountCode.getX() + ctrlAccountCode.getWidth() - 5, 35);
			ctrlAccountName.setLangMessageID("");
			pnlTop.add(ctrlAccountName);

			JSeparator sep_ = new JSeparator();
			sep_.setMinimumSize(new Dimension(0, 1));
			gc = new GridBagConstraints();
			gc.fill = GridBagConstraints.HORIZONTAL;
			// A one-pixel-minimum separator fills row 1 between the top band and the table.
			gc.gridy = 1;
			pnlBody.add(sep_, gc);

			// Table
			gc = new GridBagConstraints();
			// Only the table has weight, so it takes all extra space when the dialog is resized
			// while the fixed bands keep their heights.
			gc.fill = GridBagConstraints.BOTH;
			gc.weightx = 1;
			gc.weighty = 1;
			gc.gridy = 2;
			gc.insets = new Insets(10, 10, 10, 10);
			pnlBody.add(tbl, gc);

			// Bottom
			TPanel pnlBottom = new TPanel();
			{
				// The bottom band reserves a fixed 60-pixel row 3 and receives no controls.
				pnlBottom.setLayout(null);
				pnlBottom.setMinimumSize(new Dimension(0, 60));
				pnlBottom.setMaximumSize(new Dimension(0, 60));
				pnlBottom.setPreferredSize(new Dimension(0, 60));

				gc = new GridBagConstraints();
				gc.fill = GridBagConstraints.HORIZONTAL;
				gc.gridy = 3;
				pnlBody.add(pnlBottom, gc);

			}

		}

	}

	/**
	 * Tabインデックス設定
	 */
	@Override
	public void setTabIndex() {
		int i = 1;
		// Focus order runs table, settle button, then close button.
		tbl.setTabControlNo(i++);
		btnSettle.setTabControlNo(i++);
		btnClose.setTabControlNo(i++);
	}

}
