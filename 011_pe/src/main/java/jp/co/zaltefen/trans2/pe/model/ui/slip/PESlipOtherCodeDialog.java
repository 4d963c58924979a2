/*
 * Lays out a fixed-size dialog on a null-layout body panel. The dialog holds a company reference,
 * a department reference, an item group and Enter/Cancel buttons. The constructor stores
 * isEstimate first, because newAllocateComponents reads it to choose the height and the item
 * group's row. It then places the controls and numbers their tab order. newAllocateComponents
 * works on the controls created in initComponents. The companion controller reads and drives the
 * public fields.
 */
package jp.co.zaltefen.trans2.pe.model.ui.slip;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * PE カスタマイズ 配賦マスタ 伝票 その他コード処理
 */
public class PESlipOtherCodeDialog extends TDialog {

	/** 会社コード */
	public TCompanyReference ctrlKCompany;
	/** 部門コード */
	public TDepartmentReference ctrlDepartment;
	/** 費目群処理 */
	public TItemGroup ctrlItem;
	/** 入力ボタン */
	public TButton btnEnter;
	/** キャンセルボタン */
	public TButton btnCancel;
	/** 予算か */
	public boolean isEstimate = true;
	
	/**
	 * コンストラクタ
	 * @param mainView
	 * @param company
	 * @param isEstimate 予算か
	 */
	public PESlipOtherCodeDialog(TPanel mainView, Company company, boolean isEstimate) {
		// mainView only supplies the parent frame. isEstimate must be assigned before
		// newAllocateComponents runs, because the layout depends on it.
		super(company, mainView.getParentFrame(), true);
		// 予算か
		this.isEstimate = isEstimate;
		// コンポーネント配置
		newAllocateComponents();
		// TAB順調整
		setTabIndex();
		// ダイアログ初期化
		initDialog();
	}
	
	/**
	 * コンポーネントの初期化
	 * @see jp.co.zaltefen.trans2.common.gui.TDialog#initComponents()
	 */
	@Override
	public void initComponents() {

		ctrlKCompany = new TCompanyReference();
		ctrlDepartment = new TDepartmentReference();
		ctrlItem = new TItemGroup();

		// 入力ボタン
		btnEnter = new TButton();
		// 閉じるボタン
		btnCancel = new TButton();
		btnCancel.setForClose(true);
	}

	/**
	 * コンポーネントの配置（処理なし）
	 */
	public void allocateComponents() {
	}

	/**
	 * コンポーネントの配置
	 */
	public void newAllocateComponents() {
	
		setLangMessageID("CPE0008");

		// Non-estimate mode is 30 px taller (190 vs 160) to leave room for the extra department
		// row.
		if (isEstimate) {
			// サイズ
			setSize(380, 160);
		} else {
			// サイズ
			setSize(380, 190);
		}
		
		// リサイズ無効
		setResizable(false);

		// 使用しない部分を削除
		TGuiUtil.setComponentSize(sep, new Dimension(0, 0));
		// The header and separator shrink to zero size, so the body panel holds every control.
		TGuiUtil.setComponentSize(pnlHeader, new Dimension(0, 0));

		// With a null layout, each control is placed with setLocation. Later positions depend on
		// the heights of the controls placed before them.
		pnlBody.setLayout(null);
		
		// 一旦一律の座標とする
		int y = 15;
		// 会社
		ctrlKCompany.setLocation(30,y);
		pnlBody.add(ctrlKCompany);
		// 部門
		y = ctrlKCompany.getY() + ctrlKCompany.getHeight();
		ctrlDepartment.btn.setLangMessageID("C00863");
		// The department row sits directly under the company row.
		ctrlDepartment.setLocation(30,y);
		pnlBody.add(ctrlDepartment);

		// 予算の場合は部門を表示しないので上づめ
		if (!isEstimate) {
			
			// Only outside estimate mode does the item group move below the department row. In
			// estimate mode it takes the department's y and occupies that row; the controller
			// hides the department there.
			y = ctrlDepartment.getY() + ctrlDepartment.getHeight();
		}
		// 費目
		ctrlItem.setLocation(30,y);
		pnlBody.add(ctrlItem);
		AccountConfig ac = company.getAccountConfig();
		// The detail item field is shown only when the login company's config uses detail items.
		// The controller re-applies this for each selected company.
		ctrlItem.ctrlDetailItemReference.setVisible(ac.isUseDetailItem());
		
		// 閉じるボタン
		btnCancel.setLangMessageID("C00405");
		btnCancel.setShortcutKey(KeyEvent.VK_F12);
		btnCancel.setEnabled(true);
		TGuiUtil.setComponentSize(btnCancel, 25, 100);
		// Cancel sits 35 px in from the dialog's right edge and 10 px under the item group, so it
		// follows the estimate-dependent item position.
		btnCancel.setLocation(getWidth() - btnCancel.getWidth() - 35, ctrlItem.getY() + ctrlItem.getHeight() + 10 );
		pnlBody.add(btnCancel);

		// 入力ボタン
		btnEnter.setLangMessageID("C01019");
		btnEnter.setShortcutKey(KeyEvent.VK_F8);
		btnEnter.setEnabled(true);
		btnEnter.setEnterFocusable(true);
		TGuiUtil.setComponentSize(btnEnter, 25, 100);
		// Enter goes left of Cancel with a 10 px gap. It subtracts Cancel's width, which equals
		// Enter's width because both get the same size.
		btnEnter.setLocation(btnCancel.getX() - btnCancel.getWidth() - 10, ctrlItem.getY() + ctrlItem.getHeight() + 10 );
		pnlBody.add(btnEnter);

	}

	/**
	 * TAB順調整
	 */
	public void setTabIndex() {
		// Tab order runs 1 to 5: company, department, item group, Enter, Cancel.
		int i = 1;
		ctrlKCompany.setTabControlNo(i++);
		ctrlDepartment.setTabControlNo(i++);
		ctrlItem.setTabControlNo(i++);
		btnEnter.setTabControlNo(i++);
		btnCancel.setTabControlNo(i++);
	}
}
