/*
 * Builds the voyage calculation screen as public Swing fields that other code reads and wires up.
 * initComponents creates the widgets. allocateComponents places them in the inherited pnlHeader
 * and pnlBody, and it calls methods on every field, so initComponents must run before it. pnlBody
 * stacks five GridBag rows from top to bottom: the slip-date and calculation-unit panel, a label
 * and Excel strip, the upper table, a second label and Excel strip, and the lower table.
 * setTabIndex numbers the focus order, and the VSL and DTL enums key the columns of the upper and
 * lower tables.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.gl.define.SettlementBase;

/**
 * 航海計算のパネル<br>
 * <br>
 * TMainPanel(業務機能部) pnlHeader(ヘッダ)<br>
 * │<br>
 * │&nbsp;&nbsp;&nbsp;&nbsp;┏━━┳━━┳━━┳━━┓<br>
 * │&nbsp;&nbsp;&nbsp;&nbsp;┃検索│配賦│項目│航海│<br>
 * │&nbsp;&nbsp;&nbsp;&nbsp;┗━━┻━━┻━━┻━━┛<br>
 * │<br>
 * TMainPanel(業務機能部) pnlBody(明細)<br>
 *　│<br>
 * │&nbsp;&nbsp;&nbsp;&nbsp;┏━━━━━━━━━┓<br>
 * │&nbsp;&nbsp;&nbsp;&nbsp;┃　伝票日付　      　　┃┏━━━━━━┓<br>
 * │&nbsp;&nbsp;&nbsp;&nbsp;┃　計算単位　○完了航海○日次┃┃最終航海日付┃<br>
 * │&nbsp;&nbsp;&nbsp;&nbsp;┃　　　　　　      　　┃┃最終締日　　┃<br>
 * │&nbsp;&nbsp;&nbsp;&nbsp;┗━━━━━━━━━┛┗━━━━━━┛<br>
 * │&nbsp;&nbsp;&nbsp;&nbsp;┏━ﾁｪｯｸﾎﾞｯｸｽ・航海一覧 <br>
 * │&nbsp;&nbsp;&nbsp;&nbsp;┃┃船CD|船名|航CD|航海名|ﾚｰﾄ┃┃<br>
 * │&nbsp;&nbsp;&nbsp;&nbsp;┃┃　　　　　　　　　  ┃┃<br>
 * │&nbsp;&nbsp;&nbsp;&nbsp;┃┗━━━━━━━━━┛┃<br>
 * │&nbsp;&nbsp;&nbsp;&nbsp;┗━━━━━━━━━━┛<br>
 * │<br>
 * │&nbsp;&nbsp;&nbsp;&nbsp;┏━伝票一覧 <br>
 * │&nbsp;&nbsp;&nbsp;&nbsp;┃┃sel|伝票No.|伝票日付|状況|計上額|計上消費税額|外貨金額|外貨消費税額| ┃┃<br>
 * │&nbsp;&nbsp;&nbsp;&nbsp;┃┃　　　　　　　　　　  　　　      ┃┃<br>
 * │&nbsp;&nbsp;&nbsp;&nbsp;┗━━━━━━━━━━━━━━━━━┛<br>
 * │<br>
 */
public class GL0510VoyageCalculationPanel extends TMainPanel {

	/**
	 * コンポーネント定義
	 */
	public TImageButton btnSearch;

	public TImageButton btnExec;

	public TImageButton btnVoyageEdit;

	public TImageButton btnItemSetting;

	public TImageButton btnPreview;

	public TImageButton btnExcel;

	public TPanel pnlBodyTop;

	public TSlipDate ctrlSlipDate;

	public TTitlePanel pnlVoyage;

	public ButtonGroup bgVoyage;

	public TRadioButton ctrlVoyageComplete;

	public TRadioButton ctrlVoyageDaily;

	public TLabelPopupCalendar ctrlLastOperateDay;

	public TLabelPopupCalendar ctrlLastClosingDay;

	public TPanel pnlBodyMiddle;

	public TLabel lblBodyMiddle;

	public TTable tblUpper;

	public TCheckBox chkSelect;

	public TPanel pnlBodyBottom;

	public TLabel lblBodyBottom;

	public TTable tblLower;

	public TImageButton btnVoyageExcel;

	public TImageButton btnDrillDown;

	/** 下側テーブルの列項目 */
	public enum DTL {

		/** 船CD */
		VESSEL_CODE,
		/** 船名 */
		VESSEL_NAME,
		/** 航CD */
		VOYAGE_CODE,
		/** 航名 */
		VOYAGE_NAME,
		/** 計上日 */
		SLIP_DATE,
		/** 管理2CD */
		KNR_CODE_2,
		/** 管理2名称 */
		KNR_NAME_S_2,
		/** 伝票番号 */
		SLIP_NO,
		/** 伝票摘要 */
		SLIP_REMARK,
		/** 証憑No */
		EVIDENCE_NO,
		/** 伝票種別 */
		SLIP_TYPE,
		/** 状態 */
		STATUS,
		/** 科目CD */
		KMK_CODE,
		/** 科目名称 */
		KMK_NAME_S,
		/** 補助科目CD */
		HKM_CODE,
		/** 補助科目名称 */
		HKM_NAME_S,
		/** 内訳科目CD */
		UKM_CODE,
		/** 内訳科目名称 */
		UKM_NAME_S,
		/** 仮受金額(外貨) */
		SP_FOREIGN_DR,
		/** 仮受消費税額(外貨) */
		SP_FOREIGN_DR_TAX,
		/** 仮払金額(外貨) */
		SP_FOREIGN_CR,
		/** 仮払消費税額(外貨) */
		SP_FOREIGN_CR_TAX,
		/** 計上借方金額 */
		DR,
		/** 計上借方消費税額 */
		DR_TAX,
		/** 計上貸方金額 */
		CR,
		/** 計上貸方消費税額 */
		CR_TAX,
		/** 通貨コード */
		CUR_CODE,
		/** 小数点桁 */
		DEC_KETA,
		/** 管理3CD */
		KNR_CODE_3,
		/** 管理3名称 */
		KNR_NAME_S_3,
		/** 発生日 */
		HAS_DATE,
		/** 部門CD */
		DEP_CODE,
		/** 部門名称 */
		DEP_NAME_S,
		/** 税区分CD */
		TAX_CODE,
		/** 経理方式 */
		TAX_KBN,
		/** 取引先CD */
		TRI_CODE,
		/** 取引先名称 */
		TRI_NAME,
		/** 相殺区分 */
		SOUSAI_KBN,
		/** 行番号 */
		GYO_NO,
		/** 管理4CD */
		KNR_CODE_4,
		/** 伝種CD */
		DEN_SYU_CODE,
		/** 借方貸方区分（伝票側の） */
		DC_KBN,
		/** 売上仕入区分 */
		URI_SIR_KBN,
		/** 未払計上(外税時)確定金額(本位) */
		O_IN_KIN,
		/** 未払計上(外税時)確定消費税(本位) */
		O_IN_ZEI_KIN,
		/** 未払計上(別建て区分1及び2時)元金額(本位) */
		O_KIN,
		/** 未払計上(別建て区分1及び2時)元消費税(本位) */
		O_ZEI_KIN,
		/** 仮受金額(本位) */
		SP_DR,
		/** 仮受消費税(本位) */
		SP_DR_TAX,
		/** 仮払金額(本位) */
		SP_CR,
		/** 仮払消費税(本位) */
		SP_CR_TAX,
		/** データ区分 */
		DATA_KBN,
		/** 航海開始日 */
		BEGIN_DATE,
		/** 航海最終日 */
		END_DATE,
		/** 外貨借方金額 */
		FOREIGN_DR,
		/** 外貨借方対象消費税額 */
		FOREIGN_DR_TAX,
		/** 外貨貸方金額 */
		FOREIGN_CR,
		/** 外貨貸方対象消費税額 */
		FOREIGN_CR_TAX,

		// 以下は非表示(ロジックのみ)
		/** スプレッドの選択状況 */
		SELECTED,
		/** スプレッドのエンティティ保持用 */
		ENTITY;
	}

	/** 上側テーブルの列項目 */
	public static enum VSL {

		/** チェック */
		CHECK,
		/** 船CD */
		VESSEL_CODE,
		/** 船名 */
		VESSEL_NAME,
		/** 航CD */
		VOYAGE_CODE,
		/** 航海 */
		VOYAGE_NAME,
		/** 最終航海開始日付 */
		BEGIN_DATE,
		/** 最終締日 */
		END_DATE,
		/** レート */
		RATE,
		/** Entityの保持 */
		ENTITY;
	}

	/**
	 * Componentの初期化
	 */
	public void initComponents() {
		// コンポーネント初期化
		btnSearch = new TImageButton(IconType.SEARCH);
		btnExec = new TImageButton(IconType.SETTLE);
		// Unlike the search, settle, preview and Excel buttons, this button and the item-setting
		// button get no IconType, so they show only the text from their message IDs.
		btnVoyageEdit = new TImageButton();
		btnItemSetting = new TImageButton();
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);

		pnlBodyTop = new TPanel();
		ctrlSlipDate = new TSlipDate();
		pnlVoyage = new TTitlePanel();
		bgVoyage = new ButtonGroup();
		ctrlVoyageComplete = new TRadioButton();
		ctrlVoyageDaily = new TRadioButton();
		ctrlLastOperateDay = new TLabelPopupCalendar();
		ctrlLastClosingDay = new TLabelPopupCalendar();

		pnlBodyMiddle = new TPanel();
		lblBodyMiddle = new TLabel();
		tblUpper = new TTable();
		chkSelect = new TCheckBox();

		pnlBodyBottom = new TPanel();
		lblBodyBottom = new TLabel();
		tblLower = new TTable();
		btnVoyageExcel = new TImageButton(IconType.EXCEL);
		btnDrillDown = new TImageButton();
	}

	/**
	 * Componentの配置
	 */
	public void allocateComponents() {

		// Running x coordinate for the header buttons. It starts at 30, and after each button it
		// moves by that button's getWidth() plus a 5-pixel gap. For example, a 110-wide button at
		// x=30 puts the next button at 145.
		int width = 30;

		{
			btnSearch.setSize(25, 110);
			btnSearch.setLangMessageID("C00155");
			btnSearch.setShortcutKey(KeyEvent.VK_F1);
			btnSearch.setLocation(width, 10);
			pnlHeader.add(btnSearch);

			width = width + btnSearch.getWidth() + 5;
		}
		{
			btnExec.setSize(25, 110);
			btnExec.setLangMessageID("C11574");
			btnExec.setShortcutKey(KeyEvent.VK_F2);
			btnExec.setLocation(width, 10);
			pnlHeader.add(btnExec);

			width = width + btnExec.getWidth() + 5;
		}
		{
			btnVoyageEdit.setSize(25, 130);
			btnVoyageEdit.setLangMessageID("C11575");
			btnVoyageEdit.setShortcutKey(KeyEvent.VK_F3);
			btnVoyageEdit.setLocation(width, 10);
			pnlHeader.add(btnVoyageEdit);

			width = width + btnVoyageEdit.getWidth() + 5;
		}
		{
			btnItemSetting.setSize(25, 110);
			btnItemSetting.setLangMessageID("C11181");
			btnItemSetting.setShortcutKey(KeyEvent.VK_F4);
			btnItemSetting.setLocation(width, 10);
			pnlHeader.add(btnItemSetting);

			width = width + btnItemSetting.getWidth() + 5;
		}
		{
			btnPreview.setSize(25, 130);
			btnPreview.setLangMessageID("C10019");
			btnPreview.setShortcutKey(KeyEvent.VK_F7);
			btnPreview.setLocation(width, 10);
			pnlHeader.add(btnPreview);

			width = width + btnPreview.getWidth() + 5;
		}
		{
			// Drill-down is the last header button, so width is not advanced after it. Any button
			// added to its right needs that advance first. The two Excel buttons (F9, F10) sit in
			// the body strips, not in the header.
			btnDrillDown.setSize(25, 130);
			btnDrillDown.setLangMessageID("C10017");
			btnDrillDown.setShortcutKey(KeyEvent.VK_F8);
			btnDrillDown.setLocation(width, 10);
			pnlHeader.add(btnDrillDown);
		}

		// 上部パネル
		{
			// gc is an inherited field that every body row reuses. A fresh instance per row keeps
			// weighty, weightx and insets from an earlier row from leaking into this one.
			gc = new GridBagConstraints(); // GridBagConstraintsの設定
			gc.fill = GridBagConstraints.HORIZONTAL;
			gc.gridx = 0;
			gc.gridy = 0;
			// With a null layout each child needs its own location and size. The 400x55 minimum
			// and preferred sizes are all that GridBag sees of this row's height.
			pnlBodyTop.setLayout(null);
			pnlBodyTop.setMinimumSize(new Dimension(400, 55)); // サイズの設定
			pnlBodyTop.setPreferredSize(new Dimension(400, 55));
			pnlBody.add(pnlBodyTop, gc);

			// 伝票日付
			ctrlSlipDate.setLocation(30, 25);
			ctrlSlipDate.setLangMessageID("C11576");
			pnlBodyTop.add(ctrlSlipDate);

			// 計算単位
			pnlVoyage.setSize(200, 45);
			// pnlVoyage's bounds must be set here, before the date controls below, because their x
			// and y are computed from its getX, getWidth and getY.
			pnlVoyage.setLangMessageID("C11577");
			pnlVoyage.setLocation(190, 10);
			pnlBodyTop.add(pnlVoyage);

			ctrlVoyageComplete.setSize(80, 20);
			ctrlVoyageComplete.setLangMessageID((SettlementBase.VoyageCompleted.getText()));
			// The radio indices 0 and 1 follow the SettlementBase constants whose text labels
			// them. bgVoyage, filled below, makes the two choices mutually exclusive.
			ctrlVoyageComplete.setIndex(0);
			ctrlVoyageComplete.setLocation(20, 2);
			pnlVoyage.add(ctrlVoyageComplete);

			ctrlVoyageDaily.setSize(80, 20);
			ctrlVoyageDaily.setLangMessageID(SettlementBase.VoyageDaily.getText());
			ctrlVoyageDaily.setIndex(1);
			// Placed 10 pixels right of the completed-voyage button. With the 80 width set above,
			// x = 20 + 80 + 10 = 110.
			ctrlVoyageDaily.setLocation(ctrlVoyageComplete.getX() + ctrlVoyageComplete.getWidth() + 10, 2);
			pnlVoyage.add(ctrlVoyageDaily);

			bgVoyage.add(ctrlVoyageComplete);
			bgVoyage.add(ctrlVoyageDaily);

			// 最終航海開始日付
			ctrlLastOperateDay.setLangMessageID("C11578");
			// Both date calendars are display-only and are not editable here.
			ctrlLastOperateDay.setEditable(false);
			// The right edge of pnlVoyage plus 50, on the same top edge. With x=190 and width 200
			// that gives x = 440, y = 10.
			ctrlLastOperateDay.setLocation(pnlVoyage.getX() + pnlVoyage.getWidth() + 50, pnlVoyage.getY());
			pnlBodyTop.add(ctrlLastOperateDay);

			// 最終(航海)締日
			ctrlLastClosingDay.setLangMessageID("C11579");
			ctrlLastClosingDay.setEditable(false);
			// Stacks the closing-day control directly under the operate-day control with a 5-pixel
			// gap. Its y depends on the operate-day control's default height.
			ctrlLastClosingDay.setLocation(ctrlLastOperateDay.getX(),
					ctrlLastOperateDay.getY() + ctrlLastOperateDay.getHeight() + 5);
			pnlBodyTop.add(ctrlLastClosingDay);

		}
		// 中部パネル
		{
			gc = new GridBagConstraints(); // GridBagConstraintsの設定
			gc.fill = GridBagConstraints.HORIZONTAL;
			gc.gridx = 0;
			gc.gridy = 1;
			pnlBodyMiddle.setLayout(null);
			pnlBodyMiddle.setMinimumSize(new Dimension(40, 30)); // サイズの設定
			pnlBodyMiddle.setPreferredSize(new Dimension(40, 30));
			pnlBody.add(pnlBodyMiddle, gc);

			// A fresh x and y per strip, relative to this panel. The label starts at (25, 5).
			int x = 25, y = 5;

			// 上段テーブル用ラベル
			lblBodyMiddle.setSize(200, 20);
			lblBodyMiddle.setLangMessageID("C11681");
			lblBodyMiddle.setLocation(x, y);
			pnlBodyMiddle.add(lblBodyMiddle);

			// The Excel button follows the 200-wide label: x = 25 + 200 + 5 = 230. y drops to 2,
			// so the button's top sits 3 pixels above the label's.
			x += lblBodyMiddle.getWidth() + 5;
			y = 2;

			btnVoyageExcel.setSize(25, 130);
			btnVoyageExcel.setLangMessageID("C01545");
			// F10 serves this upper-table Excel button. The lower strip's Excel button uses F9,
			// and both share message C01545.
			btnVoyageExcel.setShortcutKey(KeyEvent.VK_F10);
			btnVoyageExcel.setLocation(x, y);
			pnlBodyMiddle.add(btnVoyageExcel);
		}
		{
			// 上側テーブル
			gc = new GridBagConstraints();
			gc.fill = GridBagConstraints.BOTH;
			gc.gridx = 0;
			gc.gridy = 2;
			// Only the two tables get weighty. The label strips keep weight 0 and stay at their
			// preferred 30-pixel height. Spare vertical space splits 1:4 between the upper and
			// lower tables.
			gc.weightx = 0.5;
			gc.weighty = 1;
			gc.insets = new Insets(0, 20, 10, 20);
			pnlBody.add(tblUpper, gc);
		}

		// 下部パネル
		{
			gc = new GridBagConstraints(); // GridBagConstraintsの設定
			gc.fill = GridBagConstraints.HORIZONTAL;
			gc.gridx = 0;
			gc.gridy = 3;
			pnlBodyBottom.setLayout(null);
			pnlBodyBottom.setMinimumSize(new Dimension(40, 30)); // サイズの設定
			pnlBodyBottom.setPreferredSize(new Dimension(40, 30));
			pnlBody.add(pnlBodyBottom, gc);

			int x = 25, y = 5;

			// 下段テーブル用ラベル
			lblBodyBottom.setSize(200, 20);
			lblBodyBottom.setLangMessageID("C11580");
			lblBodyBottom.setLocation(x, y);
			pnlBodyBottom.add(lblBodyBottom);

			x += lblBodyBottom.getWidth() + 5;
			y = 2;

			btnExcel.setSize(25, 130);
			btnExcel.setLangMessageID("C01545");
			btnExcel.setShortcutKey(KeyEvent.VK_F9);
			btnExcel.setLocation(x, y);
			pnlBodyBottom.add(btnExcel);
		}
		{
			// 下側テーブル
			gc = new GridBagConstraints();
			gc.fill = GridBagConstraints.BOTH;
			gc.gridx = 0;
			gc.gridy = 4;
			gc.weightx = 0.5;
			// Weight 4 against the upper table's 1 gives the lower table four fifths of any extra
			// height.
			gc.weighty = 4;
			gc.insets = new Insets(0, 20, 10, 20);
			pnlBody.add(tblLower, gc);

		}

	}

	/**
	 * Enterキー、Tabでのフォーカス順序の設定
	 */
	public void setTabIndex() {
		// パネル上部
		int i = 0;
		// Body controls come first and the header buttons last. i runs from 0 to 12 across
		// thirteen components. The two read-only calendars receive no number.
		ctrlSlipDate.setTabControlNo(i++);
		ctrlVoyageComplete.setTabControlNo(i++);
		ctrlVoyageDaily.setTabControlNo(i++);
		// パネル中部
		btnVoyageExcel.setTabControlNo(i++);
		tblUpper.setTabControlNo(i++);
		// パネル下部
		btnExcel.setTabControlNo(i++);
		tblLower.setTabControlNo(i++);
		
		// ヘッダ
		btnSearch.setTabControlNo(i++);
		btnExec.setTabControlNo(i++);
		btnVoyageEdit.setTabControlNo(i++);
		btnItemSetting.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnDrillDown.setTabControlNo(i++);

	}
}
