/*
 * Opens the estimate reference dialog, lists estimate slip details from the AgencyManager
 * "getEstimateDataList" request, and turns the chosen row into a slip header. The constructor
 * stores the PortControl and the condition before initDialogView and searchList, since both use
 * them. After show() returns OPTION_OK, getSelectedRow sends a second request, "getEstimateHdr",
 * keyed by company, the selected slip number and any estimate-cancel slip number set earlier
 * through the setter.
 */
package jp.co.zaltefen.trans2.pe.model.ui.slip;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.pe.model.agency.AgencyManager;
import jp.co.zaltefen.trans2.pe.model.agency.PESlipEstimateCondition;
import jp.co.zaltefen.trans2.pe.model.portcontrol.PortControl;

/**
 * [PE] 見積
 * 見積参照コンポーネント
 */
public class PESlipEstimateDialogCtrl extends TController {

	/** 戻り値：NO */
	public static int OPTION_NO = 0;

	/** 戻り値：OK(更新) */
	public static int OPTION_OK = 1;

	/** 戻り値 */
	protected int option = OPTION_NO;

	/** GUI */
	protected PESlipEstimateDialog dialog;

	/** 見積取消伝票番号 */
	protected String swkEstCancelDenNo;

	/** 検索条件 */
	protected PESlipEstimateCondition condition = new PESlipEstimateCondition();

	/** PEコントローラー */
	protected PortControl peCtrl = null;

	/**
	 * コンストラクタ
	 * 
	 * @param mainView
	 * @param condition
	 * @param peCtrl
	 */
	public PESlipEstimateDialogCtrl(TPanel mainView, PESlipEstimateCondition condition, PortControl peCtrl) {

		dialog = createDialog(mainView);

		// peCtrl must be set before initDialogView and getRow, which call it for column widths and
		// for the vessel, voyage and port names.
		this.peCtrl = peCtrl;
		this.condition = condition;

		addEvent();

		initDialogView();

		searchList();

	}

	/**
	 * ダイアログ生成
	 * 
	 * @param mainView
	 * @return ダイアログ
	 */
	protected PESlipEstimateDialog createDialog(TPanel mainView) {
		return new PESlipEstimateDialog(mainView, getCompany());
	}

	/**
	 * イベント追加
	 */
	protected void addEvent() {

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
	 * ダイアログ初期化
	 */
	protected void initDialogView() {
		// Each of the vessel, voyage and port columns gets width 150 when PortControl uses that
		// item, and -1 when it reports the item as not used.
		dialog.tbl.getColumn(PESlipEstimateDialog.SC.vessel).setWidth((peCtrl.isNonVessel()) ? -1 : 150);
		dialog.tbl.getColumn(PESlipEstimateDialog.SC.voyage).setWidth((peCtrl.isNonVoyage()) ? -1 : 150);
		dialog.tbl.getColumn(PESlipEstimateDialog.SC.port).setWidth((peCtrl.isNonPort()) ? -1 : 150);
	}

	/**
	 * 管理クラス取得
	 * 
	 * @return Class
	 */
	protected Class getMangerClass() {
		return AgencyManager.class;
	}

	/**
	 * 一覧表検索
	 */
	protected void searchList() {

		try {

			dialog.tbl.removeRow();

			// The stored condition goes to the server as is; each call rebuilds the table from
			// scratch.
			List<SWK_DTL> list = (List<SWK_DTL>) request(getMangerClass(), "getEstimateDataList", new Object[] { condition });

			for (SWK_DTL hdr : list) {
				dialog.tbl.addRow(getRow(hdr));
			}

			// 参照ボタン
			dialog.btnEnter.setEnabled((list.isEmpty()) ? false : true);

			// テーブルのカーソル制御
			if (!list.isEmpty()) {
				dialog.tbl.setRowSelection(0);
				dialog.tbl.requestFocus();
			}

		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 戻り値ヘッダ情報取得メソッド
	 * 
	 * @return SWK_HDR
	 */
	public SWK_HDR getSelectedRow() {

		SWK_HDR selectedBean = null;

		try {
			// The selected row's detail object supplies the slip number used as the key for the
			// header lookup.
			SWK_DTL bean = (SWK_DTL) dialog.tbl.getSelectedRowValueAt(PESlipEstimateDialog.SC.bean);

			PESlipEstimateCondition condition = new PESlipEstimateCondition();
			condition.setKaiCode(getCompanyCode());
			condition.setDenNo(bean.getSWK_DEN_NO());
			// swkEstCancelDenNo is whatever setSwkEstCancelDenNo last stored, or null if it was
			// never called.
			condition.setEstCancelDenNo(swkEstCancelDenNo);

			List<SWK_HDR> result = (List<SWK_HDR>) request(getMangerClass(), "getEstimateHdr", new Object[] { condition });

			// Only the first header returned is used. The result is null when nothing matches or
			// when the request throws an exception, which goes to errorHandler.
			if (result.size() > 0) {
				selectedBean = result.get(0);
			}

		} catch (Exception ex) {
			errorHandler(ex);
		}

		return selectedBean;
	}

	/**
	 * SSに渡すデータを作成する。
	 * 
	 * @param bean
	 *            {@link SWK_DTL}
	 * @return リスト
	 */
	protected List<Object> getRow(SWK_DTL bean) {

		List<Object> list = new ArrayList<Object>();

		list.add(bean);
		list.add(bean.getSWK_DEN_NO());
		list.add(DateUtil.toYMDString(bean.getSWK_DEN_DATE()));
		list.add(bean.getSWK_TRI_NAME_S());
		// Vessel, voyage and port names come from PortControl entity lookups on the detail row,
		// not directly from the row's own fields.
		list.add(peCtrl.getVesselEntity(bean).getNames());
		list.add(peCtrl.getVoyageEntity(bean).getNames());
		list.add(peCtrl.getPortEntity(bean).getNames());
		list.add(bean.getSWK_CUR_CODE());
		list.add(bean.getSWK_GYO_TEK());
		// The status column shows the word for the slip state name derived from the row's update
		// division.
		list.add(getWord(SlipState.getSlipStateName(bean.getSWK_UPD_KBN())));

		return list;
	}

	/**
	 * 画面表示
	 * 
	 * @return OPTION_NO：閉じる、 OPTION_OK：参照
	 */
	public int show() {
		// option is read after setVisible(true) returns. Only the reference button sets OPTION_OK.
		dialog.setVisible(true);
		return option;
	}

	/**
	 * 見積取消伝票番号を設定
	 * 
	 * @param swkEstCancelDenNo
	 */
	public void setSwkEstCancelDenNo(String swkEstCancelDenNo) {
		// Set this before calling getSelectedRow so that the header lookup includes the
		// estimate-cancel slip number.
		this.swkEstCancelDenNo = swkEstCancelDenNo;
	}

}
