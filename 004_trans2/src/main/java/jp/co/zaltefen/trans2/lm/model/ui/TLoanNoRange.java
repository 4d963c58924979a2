/*
 * Places two TLoanNo fields side by side as a from/to range; initComponents must create them
 * before allocateComponents positions them. The range check passes both field values to
 * Util.isSmallerThen.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 借入金番号範囲指定パネル
 */
public class TLoanNoRange extends TPanel {

	/** 開始 */
	public TLoanNo ctrlLoanNoFrom;

	/** 終了 */
	public TLoanNo ctrlLoanNoTo;

	/**
	 * コンストラクタ
	 */
	public TLoanNoRange() {
		initComponents();
		allocateComponents();
	}

	/**
	 * コンポーネント生成
	 */
	protected void initComponents() {
		ctrlLoanNoFrom = new TLoanNo();
		ctrlLoanNoTo = new TLoanNo();
	}

	/**
	 * コンポーネント配置
	 */
	protected void allocateComponents() {

		setLayout(null);

		ctrlLoanNoFrom.setLocation(0, 0);
		add(ctrlLoanNoFrom);

		// The To field gets a 20-pixel label whose message ID is the given literal, and it starts
		// where the From field ends.
		ctrlLoanNoTo.setLabelSize(20);
		ctrlLoanNoTo.setLangMessageID("\uff5e");
		ctrlLoanNoTo.setLocation(ctrlLoanNoFrom.getX() + ctrlLoanNoFrom.getWidth(), 0);
		add(ctrlLoanNoTo);

		// The panel is as wide as both fields together and takes its height from the From field
		// alone.
		setSize(ctrlLoanNoFrom.getWidth() + ctrlLoanNoTo.getWidth(), ctrlLoanNoFrom.getHeight());

	}

	/**
	 * TabIndexをセットする。
	 * 
	 * @param index
	 */
	public void setTabControlNo(int index) {
		// Both ends of the range share the same tab number.
		this.ctrlLoanNoFrom.setTabControlNo(index);
		this.ctrlLoanNoTo.setTabControlNo(index);
	}

	/**
	 * 開始コードの取得
	 * 
	 * @return 借入金番号
	 */
	public String getValueFrom() {
		return ctrlLoanNoFrom.getValue();
	}

	/**
	 * 終了コードの取得
	 * 
	 * @return 借入金番号
	 */
	public String getValueTo() {
		return ctrlLoanNoTo.getValue();
	}

	/**
	 * 開始、終了コードの大小関係をチェック
	 * 
	 * @return true:開始コード<=終了コード
	 */
	public boolean isSmallerThen() {
		// Compares the two value strings, with the From value first.
		return Util.isSmallerThen(getValueFrom(), getValueTo());
	}

}
