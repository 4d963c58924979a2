/*
 * Opens the refund-information dialog, fills it from the AgencyManager "getAdvancesList" request
 * using the given condition, and reports which button closed it. The constructor creates the
 * dialog, wires read-only cells and the two buttons, stores the condition, and runs the search at
 * once. Callers then call show() and, on OPTION_OK, getSelectedRow to get the SWK_DTL behind the
 * highlighted row.
 */
package jp.co.zaltefen.trans2.pe.model.ui.slip;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TTableAdapter;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.pe.model.agency.AgencyManager;
import jp.co.zaltefen.trans2.pe.model.agency.PESlipAdvancesDetailCondition;

/**
 * [PE] 返金情報
 * 返金情報表示参照コンポーネント
 */
public class PESlipAdvancesDetailDialogCtrl extends TController {

	/** 戻り値：NO */
	public static int OPTION_NO = 0;

	/** 戻り値：OK(更新) */
	public static int OPTION_OK = 1;

	/** 戻り値 */
	protected int option = OPTION_NO;

	/** GUI */
	protected PESlipAdvancesDetailDialog dialog;

	/** 検索条件 */
	protected PESlipAdvancesDetailCondition condition = new PESlipAdvancesDetailCondition();

	/**
	 * コンストラクタ
	 * 
	 * @param mainView
	 * @param condition
	 */
	public PESlipAdvancesDetailDialogCtrl(TPanel mainView, PESlipAdvancesDetailCondition condition) {

		// The condition passed in replaces the field's default instance before searchList runs, so
		// the search always uses the caller's condition.
		dialog = createDialog(mainView);

		addEvent();

		this.condition = condition;

		searchList();

	}

	/**
	 * ダイアログ生成
	 * 
	 * @param mainView
	 * @return ダイアログ
	 */
	protected PESlipAdvancesDetailDialog createDialog(TPanel mainView) {
		return new PESlipAdvancesDetailDialog(mainView, getCompany());
	}

	/**
	 * イベント追加
	 */
	protected void addEvent() {
		// セル編集不可
		dialog.tbl.setAdapter(new TTableAdapter() {

			/**
			 * @see jp.co.zaltefen.trans2.common.gui.TTableAdapter#isCellEditable(int, int)
			 */
			@Override
			public boolean isCellEditable(int row, int column) {
				// Every cell is read-only; the table is for viewing and choosing rows only.
				return false;
			}
		});

		// 参照
		dialog.btnEnter.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				option = OPTION_OK;
				dialog.setVisible(false);
			}
		});

		// 終了
		dialog.btnCancel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				dialog.setVisible(false);
			}
		});
	}

	/**
	 * 一覧表検索
	 */
	protected void searchList() {

		try {

			dialog.tbl.removeRow();

			// Clearing the rows first means that a failed request leaves an empty table; the
			// exception goes to errorHandler.
			List<SWK_DTL> list = (List<SWK_DTL>) request(getModeClass(), "getAdvancesList", new Object[] { getCondition() });

			for (SWK_DTL data : list) {
				dialog.tbl.addRow(getRow(data));
			}

			// 小数点設定
			if (list.size() > 0) {
				// A single numeric field formats the whole foreign-amount column, so the first
				// row's currency digits apply to every row. The repaint redraws the rows already
				// added with that setting.
				dialog.numTblAdvancesAmount.setDecimalPoint(list.get(0).getCUR_DEC_KETA());
				dialog.tbl.repaint();
			}

			// 参照ボタン
			dialog.btnEnter.setEnabled((list.isEmpty()) ? false : true);

			// テーブルのカーソル制御
			if (!list.isEmpty()) {
				// The first row is selected and focused only when rows exist; with none, the
				// reference button stays disabled.
				dialog.tbl.setRowSelection(0);
				dialog.tbl.requestFocus();
			}

		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 管理クラス取得
	 * 
	 * @return Class
	 */
	protected Class getModeClass() {
		return AgencyManager.class;
	}

	/**
	 * 検索条件取得
	 * 
	 * @return 検索条件
	 */
	protected PESlipAdvancesDetailCondition getCondition() {

		return condition;
	}

	/**
	 * SSに渡すデータを作成する。
	 * 
	 * @param data
	 *            {@link SWK_DTL}
	 * @return リスト
	 */
	protected List<Object> getRow(SWK_DTL data) {

		List<Object> list = new ArrayList<Object>();

		// The row object goes first so getSelectedRow can read it back through SC.bean; the other
		// values follow the dialog's column order.
		list.add(data);
		list.add(DateUtil.toYMDString(data.getSWK_DEN_DATE()));
		list.add(data.getSWK_CUR_CODE());
		list.add(data.getSWK_IN_KIN());
		list.add(data.getSWK_CUR_RATE());
		list.add(data.getSWK_KIN());

		return list;
	}

	/**
	 * 画面表示
	 * 
	 * @return OPTION_NO：閉じる、 OPTION_OK：参照
	 */
	public int show() {
		// option is read after setVisible(true) returns. The reference button sets OPTION_OK
		// before hiding the dialog, while close leaves option unchanged.
		dialog.setVisible(true);
		return option;
	}

	/**
	 * 選択行を返す
	 * 
	 * @return データ
	 */
	public SWK_DTL getSelectedRow() {
		return (SWK_DTL) dialog.tbl.getSelectedRowValueAt(PESlipAdvancesDetailDialog.SC.bean);
	}
}
