package jp.co.zaltefen.trans2.pc.difine;

import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;

/**
 *　セグメント種類
 */
public enum SegmentAngle {
	
	/** 未使用 */
	NONE(0),

	/** 得意先 */
	CUSTOMER(1),

	/** セグメント1 */
	SEGMENT1(3),

	/** セグメント2 */
	SEGMENT2(4),

	/** セグメント3 */
	SEGMENT3(5),
	
	/** 部門 */
	DEPARTMENT(10);

	private int value;

	private SegmentAngle(int value) {
		this.value = value;
	}

	/**
	 * 画面表示用の文字列を取得
	 * 
	 * @param segmentAngle
	 * @param company
	 * @return 文字列
	 */
	public static String getName(SegmentAngle segmentAngle, PcAccountConfig company) {
		// A null segmentAngle throws NullPointerException at the switch.
		switch (segmentAngle) {
			// NONE, CUSTOMER and DEPARTMENT return word codes for the caller to translate and
			// never touch company. The segment cases read the configured names from company.
			case NONE:
				return "C01748";// 未使用
			case CUSTOMER:
				return "C00408";// 得意先
			case DEPARTMENT:
				return "C00467";// 部門
			case SEGMENT1:
				return company.getSegment1Name();
			case SEGMENT2:
				return company.getSegment2Name();
			case SEGMENT3:
				return company.getSegment3Name();
		}
		return null;
	}
}
