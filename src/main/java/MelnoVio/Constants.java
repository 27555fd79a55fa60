/*
 * Holds values shared across the app: the canvas size set at runtime, key codes, menu and profile
 * labels, link strings and a text-width helper.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;

public class Constants {

  /**
   * These are not final and are assigned at runtime; Aboutscreen copies them when it is
   * constructed, so they need values before then.
   */
  public static int CANVAS_WIDTH;
  public static int CANVAS_HEIGHT;
  /**
   * The negative values are device key codes for the arrows, OK and soft keys; the digit, star and
   * hash values equal their ASCII character codes, for example 48 for '0'.
   */
  public static final int UP_KEY = -1;
  public static final int DOWN_KEY = -2;
  public static final int RIGHT_KEY = -4;
  public static final int LEFT_KEY = -3;
  public static final int OK_KEY = -5;
  public static final int RIGHT_SOFT_KEY = -7;
  public static final int LEFT_SOFT_KEY = -6;
  public static final int ZERO_KEY = 48;
  public static final int ONE_KEY = 49;
  public static final int TWO_KEY = 50;
  public static final int THREE_KEY = 51;
  public static final int FOUR_KEY = 52;
  public static final int FIVE_KEY = 53;
  public static final int SIX_KEY = 54;
  public static final int SEVEN_KEY = 55;
  public static final int EIGHT_KEY = 56;
  public static final int NINE_KEY = 57;
  public static final int ASTERIC_KEY = 42;
  public static final int HASH_KEY = 35;
  public static final int CLEAR_KEY = -8;
  public static final String MENU = "MENU";
  public static final String PROFILE = "PROFILE";
  public static final String PROFILE_NAME = "Name";
  public static final String CONFERENCE_NUMBER = "Number";
  public static final String CONFERENCE_CODE = "Code";
  public static final String LEADER_PIN = "Pin";
  public static final String NOTES = "Notes";
  public static final String QuizQuesNo = "Ques no: ";
  public static final String CompanyURL = "www.examplestudio.example";
  public static final String URL = "http://www.examplestudio.example";
  public static final int CHARACTER_POSITION_ARRAY[] = {0, 2, 32, 36, 40, 44, 48, 52, 57, 61, 66, 69, 74, 76};
  public static final String SMALL_LATTER = " 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";
  /**
   * The width is measured with the device default font, which can differ from fonts chosen
   * elsewhere, such as the small monospace font in Aboutscreen.
   */
  public static int getStringWidth(String str) {
    return Font.getDefaultFont().stringWidth(str);
  }
  /**
   * This copies ApplicationMidlet.App_ID when this class is initialised.
   */
  public static final String MLID = ApplicationMidlet.App_ID;
  public static final String HyperLink = "http://examplestudio.example/privacy-policy.html";
  public static final String AppStore = "other";
}
