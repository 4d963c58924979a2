/*
 * Builds the edit dialog for one security category's automatic journal entry accounts: a code and
 * a name field, then nine account groups, each inside its own titled panel. initComponents creates
 * every control, allocateComponents places them on the header and body panels inherited from
 * TDialog, and setTabIndex numbers them for keyboard movement. The last two dereference fields
 * that stay null until initComponents has run, so it must be called first. The body uses absolute
 * positions in a two-column grid.
 */
package jp.co.zaltefen.trans2.vs.ui;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 自動仕訳項目マスタ - ダイアログ
 */
public class MVS0030AutoSlipItemMasterDialog extends TDialog {

	private static final long serialVersionUID = -6136083150579331779L;

	/** ボタン：確定 */
	public TImageButton btnSettle;

	/** ボタン：戻る */
	public TButton btnClose;

	/**
	 * コンストラクタ
	 * 
	 * @param company
	 * @param parent
	 * @param mordal
	 */
	public MVS0030AutoSlipItemMasterDialog(Company company, Frame parent, boolean mordal) {
		// Only hands company, parent and the modal flag to TDialog; no control is created here, so
		// every field is still null when the constructor returns.
		super(company, parent, mordal);
	}

	/** コード */
	protected TLabelField code;

	/** 名称 */
	protected TLabelField name;

	/** 長期有価証券科目 */
	protected TItemGroup longTermMarketableSecurities;

	/** 短期有価証券科目 */
	protected TItemGroup shortTermMarketableSecurities;

	/** その他有価証券評価差額金 */
	protected TItemGroup valuationDifferenceOnAvailableForSaleSecurities;

	/** 繰延税金資産－長期 */
	protected TItemGroup longTermDeferredTaxAsset;

	/** 繰延税金資産－短期 */
	protected TItemGroup shortTermDeferredTaxAsset;

	/** 繰延税金負債－長期 */
	protected TItemGroup longTermDeferredTaxLiabilities;

	/** 繰延税金負債－短期 */
	protected TItemGroup shortTermDeferredTaxLiabilities;

	/** 有価証券利息 */
	protected TItemGroup interestOnSecurities;

	/** 減損損失 */
	protected TItemGroup impairmentLoss;

	/**
	 * Creates the two header buttons, the code and name fields and the nine account groups;
	 * allocateComponents and setTabIndex both read all of these, so they need this method to have
	 * run.
	 */
	public void initComponents() {
		btnSettle = new TImageButton(IconType.SETTLE);
		btnClose = new TButton();

		code = new TLabelField();
		name = new TLabelField();

		longTermMarketableSecurities = new TItemGroup();
		shortTermMarketableSecurities = new TItemGroup();
		valuationDifferenceOnAvailableForSaleSecurities = new TItemGroup();
		longTermDeferredTaxAsset = new TItemGroup();
		shortTermDeferredTaxAsset = new TItemGroup();
		longTermDeferredTaxLiabilities = new TItemGroup();
		shortTermDeferredTaxLiabilities = new TItemGroup();
		interestOnSecurities = new TItemGroup();
		impairmentLoss = new TItemGroup();
	}

	public void allocateComponents() {
		// The size must hold the body grid: two 330-wide columns at x 10 and 350 end at 680, and
		// five rows of 105 follow the code and name fields.
		setSize(720, 680);

		{
			// ボタン：確定
			int x = 155;
			btnSettle.setLangMessageID("\u78ba\u5b9a");// 確定
			btnSettle.setShortcutKey(KeyEvent.VK_F8);
			btnSettle.setSize(25, 110);
			btnSettle.setLocation(x, 10);

			pnlHeader.add(btnSettle);
		}

		{
			// ボタン：戻る
			int x = 270;
			btnClose.setLangMessageID("\u623b\u308b");// 戻る
			btnClose.setShortcutKey(KeyEvent.VK_F12);
			btnClose.setSize(25, 110);
			btnClose.setLocation(x, 10);

			pnlHeader.add(btnClose);
		}

		// With a null layout each body child keeps exactly the location and size set below;
		// nothing is repositioned when the dialog changes size.
		pnlBody.setLayout(null);

		// x stays 10 for the left column, and y is the running top of the next row, moved down by
		// each row's height plus a 5-pixel gap.
		int x = 10;
		int y = 10;
		{
			// コード
			code.setLocation(x, y);
			code.setLangMessageID("\u8a3c\u5238\u7a2e\u985e\u30b3\u30fc\u30c9");// 証券種類コード
			code.setImeMode(false);
			pnlBody.add(code);

			// The step uses the field's own height, so name lands directly below code however tall
			// a TLabelField is.
			y += code.getHeight() + 5;
		}

		{
			// 名称
			name.setLocation(x, y);
			name.setLangMessageID("\u8a3c\u5238\u7a2e\u985e\u540d\u79f0");// 証券種類名称
			pnlBody.add(name);

			y += name.getHeight() + 5;
		}

		// Panels are placed in rows of two: the left one at x and the right one at x + 330 + 10 =
		// 350. y moves only once the row is complete.
		TTitlePanel pnlShortSecur = new TTitlePanel();
		{
			// 短期有価証券科目
			pnlShortSecur.setLangMessageID("\u77ed\u671f\u6709\u4fa1\u8a3c\u5238\u79d1\u76ee");
			pnlShortSecur.setSize(330, 100);
			pnlShortSecur.setLocation(x, y);
			pnlBody.add(pnlShortSecur);
		}

		TTitlePanel pnlDiffer = new TTitlePanel();
		{
			// その他有価証券評価差額金
			pnlDiffer.setLangMessageID("\u305d\u306e\u4ed6\u6709\u4fa1\u8a3c\u5238\u8a55\u4fa1\u5dee\u984d\u91d1");
			pnlDiffer.setSize(330, 100);
			pnlDiffer.setLocation(x + pnlShortSecur.getWidth() + 10, y);
			pnlBody.add(pnlDiffer);

			// Short-term securities and the valuation difference share one row, so y moves once.
			// For example, a row at y = Y puts the next row at Y + 105.
			y += pnlShortSecur.getHeight() + 5;
		}

		TTitlePanel pnlLongSecur = new TTitlePanel();
		{
			// 長期有価証券科目
			pnlLongSecur.setLangMessageID("\u9577\u671f\u6709\u4fa1\u8a3c\u5238\u79d1\u76ee");
			pnlLongSecur.setSize(330, 100);
			pnlLongSecur.setLocation(x, y);
			pnlBody.add(pnlLongSecur);

			// Long-term securities stand alone in their row, leaving the right-hand slot empty.
			y += pnlLongSecur.getHeight() + 5;
		}

		TTitlePanel pnlShortTaxAss = new TTitlePanel();
		{
			// 短期繰延税金資産
			pnlShortTaxAss.setLangMessageID("\u77ed\u671f\u7e70\u5ef6\u7a0e\u91d1\u8cc7\u7523");
			pnlShortTaxAss.setSize(330, 100);
			pnlShortTaxAss.setLocation(x, y);
			pnlBody.add(pnlShortTaxAss);
		}

		TTitlePanel pnlShortTaxLiab = new TTitlePanel();
		{
			// 短期繰延税金負債
			pnlShortTaxLiab.setLangMessageID("\u77ed\u671f\u7e70\u5ef6\u7a0e\u91d1\u8ca0\u50b5");
			pnlShortTaxLiab.setSize(330, 100);
			pnlShortTaxLiab.setLocation(x + pnlShortTaxAss.getWidth() + 10, y);
			pnlBody.add(pnlShortTaxLiab);

			y += pnlShortTaxAss.getHeight() + 5;
		}

		TTitlePanel pnlLongTaxAss = new TTitlePanel();
		{
			// 長期繰延税金資産
			pnlLongTaxAss.setLangMessageID("\u9577\u671f\u7e70\u5ef6\u7a0e\u91d1\u8cc7\u7523");
			pnlLongTaxAss.setSize(330, 100);
			pnlLongTaxAss.setLocation(x, y);
			pnlBody.add(pnlLongTaxAss);
		}

		TTitlePanel pnlLongTaxLiab = new TTitlePanel();
		{
			// 長期繰延税金負債
			pnlLongTaxLiab.setLangMessageID("\u9577\u671f\u7e70\u5ef6\u7a0e\u91d1\u8ca0\u50b5");
			pnlLongTaxLiab.setSize(330, 100);
			pnlLongTaxLiab.setLocation(x + pnlLongTaxAss.getWidth() + 10, y);
			pnlBody.add(pnlLongTaxLiab);

			// Every panel is 100 high, so the step is 105 whichever panel of the row supplies the
			// height.
			y += pnlShortTaxLiab.getHeight() + 5;
		}

		// This is the last row, and y is not advanced after it because nothing is placed below.
		TTitlePanel pnlImpLoss = new TTitlePanel();
		{
			// 減損損失
			pnlImpLoss.setLangMessageID("\u6e1b\u640d\u640d\u5931");
			pnlImpLoss.setSize(330, 100);
			pnlImpLoss.setLocation(x, y);
			pnlBody.add(pnlImpLoss);
		}

		TTitlePanel pnlInterest = new TTitlePanel();
		{
			// 有価証券利息
			pnlInterest.setLangMessageID("\u6709\u4fa1\u8a3c\u5238\u5229\u606f");
			pnlInterest.setSize(330, 100);
			pnlInterest.setLocation(x + pnlImpLoss.getWidth() + 10, y);
			pnlBody.add(pnlInterest);
		}

		{
			// 短期有価証券勘定科目コード
			shortTermMarketableSecurities.setLocation(10, 10);
			// Each group sits at (10,10) inside its own titled panel, so its position on screen
			// comes from that panel. The order of these adds has no effect on the layout.
			pnlShortSecur.add(shortTermMarketableSecurities);

			// 長期有価証券勘定科目コード
			longTermMarketableSecurities.setLocation(10, 10);
			pnlLongSecur.add(longTermMarketableSecurities);

			// その他有価証券評価差額金勘定科目コード
			valuationDifferenceOnAvailableForSaleSecurities.setLocation(10, 10);
			pnlDiffer.add(valuationDifferenceOnAvailableForSaleSecurities);

			// 短期繰延税金負債勘定科目コード
			shortTermDeferredTaxLiabilities.setLocation(10, 10);
			pnlShortTaxLiab.add(shortTermDeferredTaxLiabilities);

			// 短期繰延税金資産勘定科目コード
			shortTermDeferredTaxAsset.setLocation(10, 10);
			pnlShortTaxAss.add(shortTermDeferredTaxAsset);

			// 長期繰延税金資産勘定科目コード
			longTermDeferredTaxAsset.setLocation(10, 10);
			pnlLongTaxAss.add(longTermDeferredTaxAsset);

			// 長期繰延税金負債勘定科目コード
			longTermDeferredTaxLiabilities.setLocation(10, 10);
			pnlLongTaxLiab.add(longTermDeferredTaxLiabilities);

			// 減損損失
			impairmentLoss.setLocation(10, 10);
			pnlImpLoss.add(impairmentLoss);

			// 有価証券利息勘定科目コード
			interestOnSecurities.setLocation(10, 10);
			pnlInterest.add(interestOnSecurities);
		}
	}

	/**
	 * Numbers the controls from 1 in the grid's reading order, left then right within each row:
	 * code 1, name 2, short-term securities 3, valuation difference 4, and so on to interest 11.
	 * The settle and close buttons come last, at 12 and 13.
	 */
	public void setTabIndex() {

		int i = 1;
		code.setTabControlNo(i++);
		name.setTabControlNo(i++);
		shortTermMarketableSecurities.setTabControlNo(i++);
		valuationDifferenceOnAvailableForSaleSecurities.setTabControlNo(i++);
		longTermMarketableSecurities.setTabControlNo(i++);
		shortTermDeferredTaxAsset.setTabControlNo(i++);
		shortTermDeferredTaxLiabilities.setTabControlNo(i++);
		longTermDeferredTaxAsset.setTabControlNo(i++);
		longTermDeferredTaxLiabilities.setTabControlNo(i++);
		impairmentLoss.setTabControlNo(i++);
		interestOnSecurities.setTabControlNo(i++);
		btnSettle.setTabControlNo(i++);
		btnClose.setTabControlNo(i++);
	}
}
