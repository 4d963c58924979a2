/*
 * Lays out the employee payment automatic slip screen. The header holds a search button, an
 * execute button and a print-stop check box in a row; the body holds the payment table. The
 * controller reads these public fields to attach listeners and to read the check box.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPrintStopCheck;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.ep.model.ui.TEmployeePaymentTable;

/**
 * 社員支払自動伝票作成画面
 */
public class AP0120EmployeePayAutoSlipMakePanel extends TMainPanel {

	/* データ検索ボタン */
	public TImageButton btnSearch;

	/* 実行ボタン */
	public TButton btnExecution;

	/* 社員振込みテーブル設定 */
	public TEmployeePaymentTable ctrlEmployeePayment;

	/** 印字中止チェックボックス */
	public TSlipPrintStopCheck ctrlPrintStop;

	/**
	 * インスタンスを生成します。
	 * 
	 * @param controller
	 */
	public AP0120EmployeePayAutoSlipMakePanel(AP0120EmployeePayAutoSlipMakePanelCtrl controller) {
		// The company is taken from the controller and passed to the base panel.
		super(controller.getCompany());

	}

	/**
	 * 初期化
	 */
	@Override
	public void initComponents() {

		ctrlEmployeePayment = new TEmployeePaymentTable();
		btnSearch = new TImageButton(IconType.SEARCH);
		btnExecution = new TImageButton(IconType.PREVIEW);
		ctrlPrintStop = new TSlipPrintStopCheck();

	}

	/**
	 * 各コンポーネント割り当て
	 */
	@Override
	public void allocateComponents() {

		// Controls go left to right at y = 10, starting at x = 30. Each next x is the previous
		// control's width plus a 5-pixel gap.
		int x = 30;
		// 検索ボタン
		btnSearch.setSize(25, 110);
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);

		x += btnSearch.getWidth() + 5;
		// 実行ボタン
		btnExecution.setSize(25, 110);
		btnExecution.setLangMessageID("C00218");
		btnExecution.setShortcutKey(KeyEvent.VK_F8);
		btnExecution.setLocation(x, 10);
		pnlHeader.add(btnExecution);

		x += btnExecution.getWidth() + 5;
		// 印字中止
		ctrlPrintStop.setLocation(x, 10);
		pnlHeader.add(ctrlPrintStop);

		// 出力明細
		ctrlEmployeePayment.setMaximumSize(new Dimension(400, 600));
		ctrlEmployeePayment.setMinimumSize(new Dimension(400, 600));
		ctrlEmployeePayment.setPreferredSize(new Dimension(400, 600));

		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.VERTICAL;
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.insets = new Insets(5, 30, 10, 10);
		pnlBody.add(ctrlEmployeePayment, gc);

	}

	/**
	 * TABキーの設定
	 */
	@Override
	public void setTabIndex() {
		// Tab numbers start at 1: table, search, execute.
		int i = 1;
		// パネル内のコンポーネントのTabフォーカスを設定シートに記載した順番に設定する。
		ctrlEmployeePayment.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnExecution.setTabControlNo(i++);
		
	}
}
