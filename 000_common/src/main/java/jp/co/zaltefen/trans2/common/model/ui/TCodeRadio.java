package jp.co.zaltefen.trans2.common.model.ui;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans2.common.gui.TRadioPanel;

/**
 * Radio buttons of the codes of one code division (OPCodeDivision). The codes of a division are
 * set as "code:word id" pairs, comma separated, under the setting "opcode.&lt;division&gt;"; a
 * division without the setting has no codes (nothing chosen). The first code is chosen at first.
 */
public class TCodeRadio extends TRadioPanel {

	/** A code of a division. */
	public static class Code implements Serializable {

		private static final long serialVersionUID = 1L;

		protected String code;

		protected String name;

		public Code(String code, String name) {
			this.code = code;
			this.name = name;
		}

		public String getCode() {
			return code;
		}

		public String getName() {
			return name;
		}
	}

	/** codes shown, in the order of the buttons */
	protected List<Code> codes = new ArrayList<Code>();

	/**
	 * @param title true: the title shows
	 * @param division code division
	 * @param excludeCodes codes left out
	 */
	public TCodeRadio(boolean title, String division, String[] excludeCodes) {
		super();
		titlePanel.setVisible(title);
		String setting = ServerConfig.getProperty("opcode." + division);
		if (setting != null) {
			List<String> exclude = Arrays.asList(excludeCodes);
			for (String pair : setting.split(",")) {
				String[] cn = pair.trim().split(":", 2);
				if (cn[0].length() == 0 || exclude.contains(cn[0])) {
					continue;
				}
				Code c = new Code(cn[0], cn.length > 1 ? cn[1] : cn[0]);
				codes.add(c);
				addRadioButton(c.getName(), 80);
			}
		}
	}

	/**
	 * @return the chosen code, or null when the division has no codes
	 */
	public Code getSelected() {
		int i = getSelectedIndex();
		return i < 0 || i >= codes.size() ? null : codes.get(i);
	}
}
