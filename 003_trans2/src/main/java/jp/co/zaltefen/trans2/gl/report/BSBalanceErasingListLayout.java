package jp.co.zaltefen.trans2.gl.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceBook;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceDetail;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceGetterCondition;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * 貸借対照表消込残高一覧Layout
 */
public class BSBalanceErasingListLayout extends TReportLayout {

	/** 伝票日付のバイト数 */
	protected static double SLIPDATE_WIDTH = 3d;

	/** 管理のバイト数 */
	protected static double MANAGEMENT_WIDTH = 11.5d;

	/** 管理のバイト数 */
	protected static double managementWidth = 0;

	/** 通貨のバイト数 */
	protected static double CURRENCY_WIDTH = 1.8d;

	/** 金額のバイト数 */
	protected static double AMOUNT_WIDTH = 2.8d;

	/** 消込番号のバイト数 */
	protected static double ERASENO_WIDTH = 3d;

	/** 管理1+管理2 */
	protected String management12Caption = "";

	/** 管理3+管理4 */
	protected String management34Caption = "";

	/** 管理5+管理6 */
	protected String management56Caption = "";

	/** 伝票日付（出力条件） */
	protected String date = "";

	/** 消込区分 */
	protected String erase = "";

	/** 管理欄の文字数 */
	protected int cb = 0;

	/**
	 * コンストラクタ。
	 * 
	 * @param lang
	 * @throws TException
	 */
	public BSBalanceErasingListLayout(String lang) throws TException {
		// The language is handed to the base layout, which uses it when resolving the word codes
		// passed to getWord and getShortWord.
		super(lang);
	}

	/**
	 * フレームサイズを指定します。
	 */
	@Override
	protected void initFrameSize() {
		// 印字サイズ
		setFrameSize(28.7, 21.0);

		// 印字開始座標
		setFrameLocation(0.5, 1.0);
	}

	/**
	 * @return book
	 */
	protected BSBalanceBook getBook() {
		// Casts the base class's book field, so this layout works only when that book is a
		// BSBalanceBook; any other type throws ClassCastException.
		return (BSBalanceBook) book;
	}

	/**
	 * 諸文字列を設定する
	 */
	@Override
	protected void initWord() {
		BSBalanceGetterCondition condition = getBook().getCondition();
		AccountConfig ac = condition.getCompany().getAccountConfig();

		// 管理名称の出力
		managementWidth = MANAGEMENT_WIDTH;
		// cb is the character limit given to every management-area cell. It stays at 80 when no
		// management level is in use, and the department column then keeps the full 11.5 width.
		cb = 80;
		// managementWidth was reset to 11.5 just above, so repeated calls divide from full width
		// instead of compounding. Because the field is static, the latest call made by any
		// instance sets it. Example: with level 5 in use, the width is 11.5 / 4 = 2.875 for each
		// of four columns (department plus three pair columns), with cb 19.
		if (ac.isUseManagement5()) {
			// 管理を5階層以上使う場合は項目名称を入れる上で文字数を調整します
			managementWidth = managementWidth / 4;
			cb = 19;
		} else if (ac.isUseManagement3()) {
			// 管理を3～4階層使う場合は項目名称を入れる上で文字数を調整します
			managementWidth = managementWidth / 3;
			cb = 26;
		} else if (ac.isUseManagement1()) {
			// 管理を1～2階層使う場合は項目名称を入れる上で文字数を調整します
			managementWidth = managementWidth / 2;
			cb = 39;
		}

		// Captions pair levels 1/2, 3/4 and 5/6, joined by a slash. If only the second level of a
		// pair is in use, the caption is the slash followed by that name.
		if (ac.isUseManagement1()) {
			management12Caption = ac.getManagement1Name();
		}
		if (ac.isUseManagement2()) {
			management12Caption = management12Caption + "/" + ac.getManagement2Name();
		}

		if (ac.isUseManagement3()) {
			management34Caption = ac.getManagement3Name();
		}
		if (ac.isUseManagement4()) {
			management34Caption = management34Caption + "/" + ac.getManagement4Name();
		}

		if (ac.isUseManagement5()) {
			management56Caption = ac.getManagement5Name();
		}
		if (ac.isUseManagement6()) {
			management56Caption = management56Caption + "/" + ac.getManagement6Name();
		}

		// The slip date from the output condition, wrapped in parentheses for the centred header
		// line.
		date = "( " + DateUtil.toYMDString(condition.getSlipDate()) + " )";

		// 出力条件の消込区分を文字列にする
		erase = "";
		// Each selected erase condition adds its word, and every word after the first gets a
		// leading space. The trim at the end removes that space when the first condition is off.
		// Example: only the second and third set gives " A B", which becomes "A B"; none set gives
		// an empty string.
		if (condition.isNotErase()) {
			erase += getWord("C01319");
		}
		if (condition.isErase()) {
			erase += " " + getWord("C01260");
		}
		if (condition.isNextErase()) {
			erase += " " + getWord("C11618");
		}

		erase = erase.trim();
	}

	/**
	 * ヘッダーを描画します。
	 * 
	 * @param header ヘッダーデータ
	 * @throws TException
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {
		// The header passed in must be a BSBalanceHeader, or the cast fails.
		BSBalanceHeader h = (BSBalanceHeader) header;

		BSBalanceGetterCondition condition = getBook().getCondition();
		AccountConfig ac = condition.getCompany().getAccountConfig();

		// 帳票タイトル
		drawer.drawText(titleStyle, getWord("C11062"), 0, 0);

		// 会社名
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);

		// The date and the erase-condition lines share the centre position at offsets 1.0 and 1.6.
		drawer.drawText(centerStyle, date, 0, 1.0);
		drawer.drawText(centerStyle, getWord("C01173") + "：" + erase, 0, 1.6); // 消込区分

		LedgerCellTable cellTable = new LedgerCellTable();
		// Item, sub-item and optional detail-item rows are stacked at 0.8, 1.2 and 1.6. Each row
		// is a fixed 1.8 label cell followed by a colon and the header's value.
		cellTable.addCell(leftStyle, 1.8, ac.getItemName());
		cellTable.addCell(leftStyle, -256.0,
			"：" + Util.avoidNull(h.getItemName()));
		drawer.drawText(cellTable, 0, 0.8);

		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 1.8, ac.getSubItemName());
		cellTable.addCell(leftStyle, -256.0,
			"：" + Util.avoidNull(h.getSubItemName()));
		drawer.drawText(cellTable, 0, 1.2);

		// 細目を使用する場合のみ表示
		if (ac.isUseDetailItem()) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, 1.8, ac.getDetailItemName());
			cellTable.addCell(leftStyle, -256.0,
				"：" + Util.avoidNull(h.getDetailItemName()));
			drawer.drawText(cellTable, 0, 1.6);
		}

		// 出力情報
		drawOutputInformation(AccountBook.OWN, CurrencyType.KEY, condition.getCompany(), 0, 0);

		cellTable = new LedgerCellTable();

		// 1行目
		cellTable = new LedgerCellTable();
		/** 伝票日付 */
		cellTable.addCell(leftStyle, SLIPDATE_WIDTH, getWord("C11064"));

		/** 部門コード */
		cellTable.addCell(leftStyle, managementWidth, StringUtil.leftBX(getShortWord("C11063"), 16));
		// 管理名称
		if (ac.isUseManagement1() || ac.isUseManagement2()) {
			// The conditions that add these caption columns must stay identical to those in
			// drawDetail, or the headings drift out of line with the data cells below them.
			cellTable.addCell(leftStyle, managementWidth, management12Caption);
		}
		// 管理名称
		if (ac.isUseManagement3() || ac.isUseManagement4()) {
			cellTable.addCell(leftStyle, managementWidth, management34Caption);
		}
		// 管理名称
		if (ac.isUseManagement5() || ac.isUseManagement6()) {
			cellTable.addCell(leftStyle, managementWidth, management56Caption);
		}

		/** 摘要 */
		cellTable.addCell(leftStyle, -256.0, getWord("C00384"));
		/** 消込番号 */
		cellTable.addCell(leftStyle, ERASENO_WIDTH, getWord("C10922"));
		/** 通貨 */
		cellTable.addCell(centerStyle, CURRENCY_WIDTH, StringUtil.leftBX(getShortWord("C11065"), 11));
		/** 借方金額 */
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00080"));
		/** 貸方金額 */
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00068"));
		// The heading row sits at 2.2 and the rule under it at 2.6, which is the y where
		// drawDetail begins.
		drawer.drawText(cellTable, 0, 2.2);

		drawer.drawLine(titleLineStyle, 0, 2.6, drawer.getLedgerDoubleWidth(), 2.6);
	}

	/**
	 * 明細欄の描画を行います。
	 * 
	 * @param list 表示する明細のリスト
	 * @throws TException
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {
		BSBalanceGetterCondition condition = getBook().getCondition();
		AccountConfig ac = condition.getCompany().getAccountConfig();

		// Rows start on the heading rule and move down 0.4 per printed line. The list is drawn in
		// one pass with no page-break check.
		double y = 2.6d;

		for (int i = 0; i < list.size(); i++) {
			// Each element must be a BSBalanceDetail, or the cast throws.
			BSBalanceDetail detail = (BSBalanceDetail) list.get(i);
			LedgerCellTable cellTable = new LedgerCellTable();

			// Only rows of type Detail are drawn as entries, and every other row type is drawn as
			// a balance row. The remark is split by getParagraphString with 25 and 2, and entries
			// 0 and 1 of that list fill the remark cell on the first and second lines.
			if (BSBalanceDetail.RowType.Detail == (detail.getRowType())) { // 明細の場合
				// 摘要
				List<String> remark = StringUtil.getParagraphString(Util.avoidNull(detail.getRemark()), 25, 2);

				// 1行目
				/** 伝票日付 */
				cellTable.addCell(leftStyle, SLIPDATE_WIDTH, DateUtil.toYMDString(detail.getSlipDate()));
				/** 部門名称 */
				cellTable.addCell(leftStyle, managementWidth, detail.getDepartmentName(), cb);
				// 管理名称
				if (ac.isUseManagement1() || ac.isUseManagement2()) {
					// The first line shows management names 1, 3 and 5 and the second line shows
					// 2, 4 and 6, so each pair column holds both levels of its pair.
					cellTable.addCell(leftStyle, managementWidth, detail.getManagement1Name(), cb);
				}
				// 管理名称
				if (ac.isUseManagement3() || ac.isUseManagement4()) {
					cellTable.addCell(leftStyle, managementWidth, detail.getManagement3Name(), cb);
				}
				// 管理名称
				if (ac.isUseManagement5() || ac.isUseManagement6()) {
					cellTable.addCell(leftStyle, managementWidth, detail.getManagement5Name(), cb);
				}

				/** 摘要（1行目）*/
				cellTable.addCell(leftStyle, -256.0, remark.get(0));
				/** 消込番号 */
				cellTable.addCell(leftStyle, ERASENO_WIDTH, detail.getEraseNo());
				/** 通貨 */
				cellTable.addCell(centerStyle, CURRENCY_WIDTH, FormatUtil.currencyFormat(ac.getKeyCurrency()
					.getCode(), detail.getCurrencyCode()));
				/** 借方外貨金額 */
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(ac.getKeyCurrency()
					.getCode(), detail.getCurrencyCode(), detail.getDebitForeignAmount(), detail
					.getDecimalPoint()));
				/** 貸方外貨金額 */
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(ac.getKeyCurrency()
					.getCode(), detail.getCurrencyCode(), detail.getCreditForeignAmount(), detail
					.getDecimalPoint()));

				// The first line is drawn, then y moves down for the second line.
				drawer.drawText(cellTable, 0, y);

				y += 0.4d;

				// 2行目
				cellTable = new LedgerCellTable();
				/** 伝票No */
				cellTable.addCell(leftStyle, SLIPDATE_WIDTH, detail.getSlipNo());
				/** 取引先＋社員 */
				cellTable.addCell(leftStyle, managementWidth, Util.avoidNull(detail.getCustomerName())
					+ Util.avoidNull(detail.getEmployeeName()), cb);
				// 管理名称
				if (ac.isUseManagement1() || ac.isUseManagement2()) {
					// Same column conditions as the first line, so the two lines of an entry stay
					// in the same columns.
					cellTable.addCell(leftStyle, managementWidth, detail.getManagement2Name(), cb);
				}
				// 管理名称
				if (ac.isUseManagement3() || ac.isUseManagement4()) {
					cellTable.addCell(leftStyle, managementWidth, detail.getManagement4Name(), cb);
				}
				// 管理名称
				if (ac.isUseManagement5() || ac.isUseManagement6()) {
					cellTable.addCell(leftStyle, managementWidth, detail.getManagement6Name(), cb);
				}

				/** 摘要（2行目）*/
				cellTable.addCell(leftStyle, -256.0, remark.get(1));
				/** 消込伝票No */
				cellTable.addCell(leftStyle, ERASENO_WIDTH, detail.getEraseSlipNo());
				/** 発生日 */
				cellTable.addCell(centerStyle, CURRENCY_WIDTH, DateUtil.toYMDString(detail.getOccurDate()));
				/** 借方金額 */
				if ((detail.getDebitAmount()) == null) {
					// A null debit amount leaves its cell blank rather than being formatted.
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				} else {
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail
						.getDebitAmount(), ac.getKeyCurrency().getDecimalPoint()));
				}
				/** 貸方金額 */
				if ((detail.getCreditAmount()) == null) {
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				} else {
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail
						.getCreditAmount(), ac.getKeyCurrency().getDecimalPoint()));
				}
				// After the second line, y moves down again and a dotted rule is drawn at that new
				// position, separating this entry from the next row.
				drawer.drawText(cellTable, 0, y);

				y += 0.4d;

				// 点線
				drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);

			} else { // 残高行の場合
				// 実線
				drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);

				// 1行目
				/** 摘要 */
				cellTable.addCell(leftStyle, -256.0, "");
				/** 見出し */
				cellTable.addCell(rightStyle, CURRENCY_WIDTH, "<" + getWord("C00165") + ">");
				/** 借方金額 */
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail
					.getDebitAmount(), ac.getKeyCurrency().getDecimalPoint()));
				/** 貸方金額 */
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail
					.getCreditAmount(), ac.getKeyCurrency().getDecimalPoint()));

				// Unlike the entry lines, these amounts are passed to formatNumber with no null
				// check.
				drawer.drawText(cellTable, 0, y);

				// The second balance line shows the other bracketed heading with the debit and
				// credit balance amounts.
				y += 0.4d;

				// 2行目
				cellTable = new LedgerCellTable();
				/** 摘要 */
				cellTable.addCell(leftStyle, -256.0, "");

				/** 見出し */
				cellTable.addCell(rightStyle, CURRENCY_WIDTH, "<" + getWord("C00199") + ">");

				/** 借方残高 */
				if ((detail.getDebitBalanceAmount()) == null) {
					// A null balance amount prints as a blank cell.
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				} else {
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail
						.getDebitBalanceAmount(), ac.getKeyCurrency().getDecimalPoint()));
				}
				/** 貸方残高 */
				if ((detail.getCreditBalanceAmount()) == null) {
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				} else {
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail
						.getCreditBalanceAmount(), ac.getKeyCurrency().getDecimalPoint()));
				}

				drawer.drawText(cellTable, 0, y);

				// This advance leaves y at the top of the next row; no dotted rule follows a
				// balance row.
				y += 0.4d;
			}
		}
	}
}
