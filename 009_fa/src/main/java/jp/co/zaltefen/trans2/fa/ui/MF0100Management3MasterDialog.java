/*
 * Builds the modal entry dialog for one management-classification-3 master record. It has a button
 * row (execute on F9, close on F12), a separator and a detail panel with code, name, abbreviated
 * name, search name, and begin and end date fields. The fields are public, so the controller
 * passed to the constructor fills and reads them directly. Both buttons hand their click to that
 * controller's btnExecute_Click or btnClose_Click, with a wait cursor shown around the call. The
 * field labels are built from the controller's faControll, so the controller must be assigned
 * before the layout runs.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * $B4IM}6JJ,(B3$B%^%9%?%F%s%F%JAu::H kaaA$07(B
 */
public class MF0100Management3MasterDialog extends TDialog {

	/** $B%3%s%H%m!<%i!#(B */
	protected MF0100Management3MasterPanelCtrl ctrl;

	/**
	 * $B<B9T!#(B
	 */
	public TImageButton btnExecute;

	/** $BJD$8$k(B */
	public TButton btnClose;

	/** $B4IM}6JJ,%3!<%I!#(B */
	public TLabelField ctrlManagementCode;

	/** $B4IM}6JJ,L>!#(B */
	public TLabelField ctrlManagementName;

	/** $B4IM}6JJ,N,>NL>!#(B */
	public TLabelField ctrlManagementAbbreviationName;

	/** $B4IM}6JJ,8!:wMQL>2n!#(B */
	public TLabelField ctrlManagementNameForSearch;

	/** $BH/@8F|(B */
	public TLabelPopupCalendar dtBeginDate;

	/** $B=*N;F|(B */
	public TLabelPopupCalendar dtEndDate;

	/** $B%Q%M%k!#(B */
	public TPanel pnlButton;

	/** $B%Q%M%k!#(B */
	public TPanel pnlDetail;

	/** $B%;%Q%l!<%?!#(B */
	public JSeparator sprButton;

	/**
	 * $B%3%s%9%H%i%/%?!#(B
	 * 
	 * @param parent
	 * @param modal
	 * @param ctrl
	 */
	public MF0100Management3MasterDialog(Frame parent, boolean modal, MF0100Management3MasterPanelCtrl ctrl) {
		// The controller is stored before initComponents because the layout reads ctrl.faControll
		// for the label texts and the button listeners call back into ctrl; initDialog runs only
		// after every component exists.
		super(parent, modal);
		this.ctrl = ctrl;
		initComponents();

		super.initDialog();
	}

	/**
	 * $BI=<($"(B$B!$0LCV$"(B$B$o$;!#(B
	 */
	protected void initComponents() {

		// $B2hLL9=@.$"(B$B%b%K%?!<E4(B
		setSize(550, 330);
		// Minimum, maximum and preferred sizes are all set to 550x330 so the layout keeps the
		// dialog at one fixed size.
		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(550, 330));
		setMinimumSize(new Dimension(550, 330));
		setPreferredSize(new Dimension(550, 330));
		pnlButton = new TPanel();
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(550, 40));
		pnlButton.setMinimumSize(new Dimension(550, 40));
		pnlButton.setPreferredSize(new Dimension(550, 40));

		// The dialog's own grid has three rows in column 0: the button panel in row 0, the
		// separator in row 1 and the detail panel in row 2.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlButton, gridBagConstraints);

		btnExecute = new TImageButton(IconType.SETTLE);
		btnExecute.setLangMessageID("C01019");
		btnExecute.setMaximumSize(new Dimension(110, 25));
		btnExecute.setMinimumSize(new Dimension(110, 25));
		btnExecute.setPreferredSize(new Dimension(110, 25));
		btnExecute.setShortcutKey(KeyEvent.VK_F9);

		btnExecute.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				// The wait cursor covers the controller's validation, confirmation and server
				// request; btnExecute_Click catches its own exceptions, so the default cursor is
				// restored after it returns.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnExecute_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// The 250-pixel left inset pushes the execute button toward the right edge of the 550-wide
		// button panel, next to the close button.
		gridBagConstraints.insets = new Insets(10, 250, 5, 10);

		pnlButton.add(btnExecute, gridBagConstraints);

		btnClose = new TButton();
		btnClose.setLangMessageID("C01747");
		btnClose.setMaximumSize(new Dimension(110, 25));
		btnClose.setMinimumSize(new Dimension(110, 25));
		btnClose.setPreferredSize(new Dimension(110, 25));
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setForClose(true);

		btnClose.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnClose_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 10);

		pnlButton.add(btnClose, gridBagConstraints);

		sprButton = new JSeparator();
		sprButton.setMaximumSize(new Dimension(550, 3));
		sprButton.setMinimumSize(new Dimension(550, 3));
		sprButton.setPreferredSize(new Dimension(550, 3));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(sprButton, gridBagConstraints);

		// $B%`!<%V4D6-(B
		pnlDetail = new TPanel();
		pnlDetail.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Only the detail panel gets weight and BOTH fill, so any extra dialog space goes to it
		// rather than to the button row or the separator.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;

		add(pnlDetail, gridBagConstraints);

		ctrlManagementCode = new TLabelField();
		ctrlManagementCode.setFieldSize(75);
		ctrlManagementCode.setLabelSize(110);
		ctrlManagementCode.getField().setAllowedSpace(false);
		// The label is the configured classification-3 name from faControll followed by a
		// looked-up word, so the dialog needs a non-null faControll; initializeMainPanel disables
		// every main-screen button when faControll is null.
		ctrlManagementCode.setLabelText(ctrl.faControll.getKNR_NAME_3() + getWord("C00174"));
		// The code field takes at most 10 characters, rejects spaces and has the input method
		// turned off.
		ctrlManagementCode.setMaxLength(10);
		ctrlManagementCode.setImeMode(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(20, 10, 10, 10);
		pnlDetail.add(ctrlManagementCode, gridBagConstraints);

		ctrlManagementName = new TLabelField();
		ctrlManagementName.setFieldSize(255);
		ctrlManagementName.setLabelSize(110);
		ctrlManagementName.setLabelText(ctrl.faControll.getKNR_NAME_3() + getWord("C00518"));
		ctrlManagementName.setMaxLength(40);

		// The constraints object is reused from here on, so gridx 0 and the NORTHWEST anchor carry
		// over and only gridy changes; these 5,10,10,10 insets also stay in effect for every later
		// row.
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 10, 10, 10);
		pnlDetail.add(ctrlManagementName, gridBagConstraints);

		ctrlManagementAbbreviationName = new TLabelField();
		ctrlManagementAbbreviationName.setFieldSize(135);
		ctrlManagementAbbreviationName.setLabelSize(110);
		ctrlManagementAbbreviationName.setLabelText(ctrl.faControll.getKNR_NAME_3() + getWord("C00548"));
		ctrlManagementAbbreviationName.setMaxLength(20);

		gridBagConstraints.gridy = 2;
		pnlDetail.add(ctrlManagementAbbreviationName, gridBagConstraints);

		ctrlManagementNameForSearch = new TLabelField();
		ctrlManagementNameForSearch.setFieldSize(255);
		ctrlManagementNameForSearch.setLabelSize(110);
		ctrlManagementNameForSearch.setLabelText(ctrl.faControll.getKNR_NAME_3() + getWord("C00160"));
		ctrlManagementNameForSearch.setMaxLength(40);

		gridBagConstraints.gridy = 3;
		pnlDetail.add(ctrlManagementNameForSearch, gridBagConstraints);

		dtBeginDate = new TLabelPopupCalendar();
		dtBeginDate.setLabelSize(110);
		dtBeginDate.setLangMessageID("C00055");

		gridBagConstraints.gridy = 4;
		pnlDetail.add(dtBeginDate, gridBagConstraints);

		dtEndDate = new TLabelPopupCalendar();
		dtEndDate.setLabelSize(110);
		dtEndDate.setLangMessageID("C00261");

		gridBagConstraints.gridy = 5;
		// Vertical weight on the last row (row 5) takes up the spare height below the end date,
		// which keeps all six rows packed against the top of the detail panel.
		gridBagConstraints.weighty = 1.0;
		pnlDetail.add(dtEndDate, gridBagConstraints);

		// TAB$B$N=gHV!#(B
		ctrlManagementCode.setTabControlNo(1);
		ctrlManagementName.setTabControlNo(2);
		ctrlManagementAbbreviationName.setTabControlNo(3);
		ctrlManagementNameForSearch.setTabControlNo(4);
		dtBeginDate.setTabControlNo(5);
		dtEndDate.setTabControlNo(6);
		btnExecute.setTabControlNo(7);
		btnClose.setTabControlNo(8);
	}

}
