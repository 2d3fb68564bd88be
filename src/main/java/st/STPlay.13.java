package st;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.vivo.sdkplugin.R;
import com.wt.chllk.MyActivity;
import com.wt.chllk.MyKeyListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Vector;
import wt.MyButton;

public class STPlay extends State implements MyKeyListener, SensorEventListener {
    private static String errorMessage;
    private static int gameMod;
    private static Handler handler;
    private static boolean isCanCtrl;
    private static boolean isPause;
    private static boolean isShengyinOpen;
    private static long pauseTimer;
    private static long startTimer;
    private static byte state;
    public static int itemShuaxinNum = 1;
    public static int itemBoomNum = 1;
    public static int itemChakanNum = 1;
    public static int itemTimeNum = 1;
    public static int payRmb = 0;
    private static Vector<MyButton> vecButtons;
    private MyButton buttonMenu_about;
    private MyButton buttonMenu_help;
    private MyButton buttonMenu_migong;
    private MyButton buttonMenu_mofang;
    private MyButton buttonMenu_more;
    private MyButton buttonMenu_start;
    private MyButton buttonMenu_wujing;
    private int buyNeedGold;
    private float cardX;
    private float cardY;
    private int col;
    private float height;
    private float iconWidth;
    private boolean isLine;
    private boolean isMissCardComplete;
    private byte lastState;
    LinkedList<Line> li;
    private int[][] map;
    private int missionCardIndex;
    private Point[] p;
    private int row;
    private int shopPayBoxIndex;
    private float width;
    private float zx;
    private float zy;
    private float zz;
    private int curX;
    private int curY;
    private int lastX;
    private int lastY;
    public int lineType;
    private int[] missCardMap;
    private float[] x;
    private float[] y;
    private List<Integer> type;

    private void addCardBoom() {
        // The effect is drawn at the centre of each removed tile; the x offset uses index-1 and
        // the y offset index+1 to turn map indices into screen positions.
        addEffect((byte) 0, (curX - 1) * width + cardX + iconWidth / 2.0f,
                (curY + 1) * height + cardY + iconWidth / 2.0f);
        addEffect((byte) 0, (lastX - 1) * width + cardX + iconWidth / 2.0f,
                (lastY + 1) * height + cardY + iconWidth / 2.0f);
    }

    // Advances the mission when the removed cards match missCardMap in order.
    private void checkMission(int i, int j) {
        // Once the three-card sequence is done, later removals no longer affect the mission.
        if (isMissCardComplete) {
            return;
        }
        switch (missionCardIndex) {
            case 0:
                // The cards must be removed as missCardMap[0], [1], [2] in a row; any miss after
                // the first match sends the sequence back to the start.
                if (map[i][j] == missCardMap[0]) {
                    missionCardIndex = 1;
                }
                break;
            case 1:
                if (map[i][j] == missCardMap[1]) {
                    missionCardIndex = 2;
                } else {
                    missionCardIndex = 0;
                }
                break;
            case 2:
                if (map[i][j] == missCardMap[2]) {
                    isMissCardComplete = true;
                    sound_play(R.string.vivo_apk_install_ok);
                    // Index 3 falls to the default branch, so the mission stays complete.
                    missionCardIndex = 3;
                } else {
                    missionCardIndex = 0;
                }
                break;
            default:
                break;
        }
    }

    // Shuffles the board until at least one pair can be linked.
    private void checkDie(int touchType) {
        // Shuffles until some pair links; the gameWin check ends the loop when no tiles remain,
        // because an empty board would count as dead forever.
        while (isDead() && !gameWin()) {
            rearrange();
        }
    }

    // Pulls tiles toward the empty cell from the nearer horizontal edge.
    private void horizonLoad(int i, int j) {
        // Only acts on an empty cell; the tile next to it, on the side nearer the edge, moves in
        // and the gap moves one cell outward until it reaches index 0 or row-1.
        if (map[i][j] != -1) {
            return;
        }
        // Cells in the top half, below row/2, take tiles from above; cells from row/2 to row-2
        // take tiles from below. For row 10: cells 1..4 pull from above, cells 5..8 from below.
        if (i >= 1 && i < row / 2) {
            map[i][j] = map[i - 1][j];
            map[i - 1][j] = -1;
            horizonLoad(i - 1, j);
        } else if (i >= row / 2 && i < row - 1) {
            map[i][j] = map[i + 1][j];
            map[i + 1][j] = -1;
            horizonLoad(i + 1, j);
        }
    }

    // Pulls tiles toward the empty cell from the nearer vertical edge.
    private void verticalLoad(int i, int j) {
        if (map[i][j] != -1) {
            return;
        }
        // Same rule by column: with col 8, cells 1..3 pull from the left and 4..6 from the right.
        if (j >= 1 && j < col / 2) {
            map[i][j] = map[i][j - 1];
            map[i][j - 1] = -1;
            verticalLoad(i, j - 1);
        } else if (j >= col / 2 && j < col - 1) {
            map[i][j] = map[i][j + 1];
            map[i][j + 1] = -1;
            verticalLoad(i, j + 1);
        }
    }

    private boolean checkLink(Point a, Point b) {
        // A pair links only if both cells hold the same tile and neither is empty (-1); two empty
        // cells never count as a match.
        if (map[a.x][a.y] != map[b.x][b.y] || (map[a.x][a.y] == -1 && map[b.x][b.y] == -1)) {
            return false;
        }
        // Tries the cheapest path first: a straight line, then one bend, then two bends; the first
        // success leaves its path in p and lineType.
        if (a.x == b.x && horizon(a, b)) {
            return true;
        }
        if (a.y == b.y && vertical(a, b)) {
            return true;
        }
        if (oneCorner(a, b)) {
            return true;
        }
        return twoCorner(a, b);
    }

    /**
     * Checks a straight run along row a.x; only the cells strictly between the two ends must be
     * empty, so the ends themselves may hold tiles.
     */
    private boolean horizon(Point a, Point b) {
        // A cell cannot link to itself, so the same point compared with itself returns false
        // before any path is recorded.
        if (a.equals(b)) {
            return false;
        }
        int start = a.y <= b.y ? a.y : b.y;
        int end = a.y <= b.y ? b.y : a.y;
        for (int i = start + 1; i < end; i++) {
            if (map[a.x][i] != -1) {
                return false;
            }
        }
        // The path is stored even when this call is only one leg of a longer path; callers that
        // succeed overwrite p afterwards with the full route.
        p = new Point[]{a, b};
        lineType = 1;
        return true;
    }

    /**
     * Tries the two corner cells that share a row with one end and a column with the other; a
     * corner must be empty to be turned through.
     */
    private boolean oneCorner(Point a, Point b) {
        Point c = new Point(a.x, b.y);
        Point d = new Point(b.x, a.y);
        boolean linked;
        if (map[c.x][c.y] == -1) {
            // When corner c is empty but a leg is blocked, corner d is not tried, even if d would
            // have given a path.
            linked = horizon(a, c) && vertical(b, c);
            // p and lineType are set here whether or not the legs are clear, so they may describe
            // a path that failed; callers read them only after a true result.
            p = new Point[]{a, new Point(c.x, c.y), b};
            lineType = 2;
        } else if (map[d.x][d.y] == -1) {
            linked = vertical(a, d) && horizon(b, d);
            p = new Point[]{a, new Point(d.x, d.y), b};
            lineType = 2;
        } else {
            linked = false;
        }
        return linked;
    }

    /**
     * Each candidate from scan is a clear segment between the rows or columns of a and b; the path
     * is a, segment start, segment end, b, with three straight legs.
     */
    private boolean twoCorner(Point a, Point b) {
        li = scan(a, b);
        if (!li.isEmpty()) {
            for (int index = 0; index < li.size(); index++) {
                Line line = li.get(index);
                // direct 1 marks a segment lying along a row, so the legs from a and b to it run
                // along columns; direct 0 is the reverse.
                if (line.direct == 1) {
                    if (vertical(a, line.a) && vertical(b, line.b)) {
                        p = new Point[]{a, line.a, line.b, b};
                        lineType = 3;
                        return true;
                    }
                } else if (horizon(a, line.a) && horizon(b, line.b)) {
                    p = new Point[]{a, line.a, line.b, b};
                    lineType = 3;
                    return true;
                }
            }
        }
        return false;
    }

    // Collects open straight segments through the rows/columns of a and b that could join them.
    private LinkedList<Line> scan(Point a, Point b) {
        // The list is rebuilt on every call and is also kept in the li field, which twoCorner
        // reads.
        li = new LinkedList<>();
        // Columns are scanned outward from a.y in both directions, including the edge columns 0
        // and col-1, so paths may run around the outside of the tiles.
        for (int j = a.y; j >= 0; j--) {
            // Both ends of a candidate segment must be empty, because the path turns there.
            if (map[a.x][j] == -1 && map[b.x][j] == -1 && vertical(new Point(a.x, j), new Point(b.x, j))) {
                li.add(new Line(0, new Point(a.x, j), new Point(b.x, j)));
            }
        }
        // Starting again at a.y means column a.y is tested twice; a duplicate segment only repeats
        // a check and does not change the result.
        for (int j = a.y; j < col; j++) {
            if (map[a.x][j] == -1 && map[b.x][j] == -1 && vertical(new Point(a.x, j), new Point(b.x, j))) {
                li.add(new Line(0, new Point(a.x, j), new Point(b.x, j)));
            }
        }
        for (int i = a.x; i >= 0; i--) {
            if (map[i][a.y] == -1 && map[i][b.y] == -1 && horizon(new Point(i, a.y), new Point(i, b.y))) {
                li.add(new Line(1, new Point(i, a.y), new Point(i, b.y)));
            }
        }
        for (int i = a.x; i < row; i++) {
            if (map[i][a.y] == -1 && map[i][b.y] == -1 && horizon(new Point(i, a.y), new Point(i, b.y))) {
                li.add(new Line(1, new Point(i, a.y), new Point(i, b.y)));
            }
        }
        return li;
    }

    /**
     * Same rule as horizon, along column a.y: only the cells strictly between the two ends must be
     * empty.
     */
    private boolean vertical(Point a, Point b) {
        if (a.equals(b)) {
            return false;
        }
        int start = a.x <= b.x ? a.x : b.x;
        int end = a.x <= b.x ? b.x : a.x;
        for (int i = start + 1; i < end; i++) {
            if (map[i][a.y] != -1) {
                return false;
            }
        }
        p = new Point[]{a, b};
        lineType = 1;
        return true;
    }

    // Randomly redistributes the remaining tiles over the occupied cells.
    private void rearrange() {
        // Only inner cells 1..row-2 and 1..col-2 are collected; the outer ring is kept empty so
        // paths can pass around the edge.
        List<Integer> temp = new ArrayList<>();
        for (int i = 1; i < row - 1; i++) {
            for (int j = 1; j < col - 1; j++) {
                if (map[i][j] != -1) {
                    temp.add(map[i][j]);
                }
            }
        }
        // type is used as a pool: each tile is drawn once at random and removed, so the shuffle
        // keeps exactly the same set of tiles.
        type.clear();
        Random random = new Random();
        for (int i = 0; i < temp.size(); i++) {
            type.add(temp.get(i));
        }
        temp.clear();
        // The same occupied cells are refilled in the same scan order, so the number of cells
        // equals the pool size and nextInt never sees a bound of 0.
        for (int i = 1; i < row - 1; i++) {
            for (int j = 1; j < col - 1; j++) {
                if (map[i][j] != -1) {
                    int index = random.nextInt(type.size());
                    map[i][j] = type.get(index);
                    type.remove(index);
                }
            }
        }
    }

    /**
     * Returns true when no two occupied inner cells can be linked.
     */
    private boolean isDead() {
        List<Point> ps = new ArrayList<>();
        Point[] p = new Point[2];
        for (int i = 1; i < this.row - 1; i++) {
            for (int j = 1; j < this.col - 1; j++) {
                if (this.map[i][j] != -1) {
                    ps.add(new Point(i, j));
                }
            }
        }
        // ps is never null, so this early return never runs; an empty board reaches the end and
        // returns true.
        if (ps == null) {
            return false;
        }
        int start = 0;
        Iterator<Point> it = ps.iterator();
        while (it.hasNext()) {
            System.out.println("isDied,死循环");
            p[0] = it.next();
            // Compares each tile with itself and with every later tile; the self pair fails
            // because horizon and vertical reject equal points.
            for (int k = start; k < ps.size(); k++) {
                p[1] = ps.get(k);
                // checkLink overwrites p and lineType as a side effect, so path state left by an
                // earlier move may change here.
                if (checkLink(p[0], p[1])) {
                    this.isLine = false;
                    return false;
                }
            }
            start++;
        }
        return true;
    }

    private void touchMenu(int e_action, float x, float y) {
        boolean z = false;
        switch (e_action) {
            case 0:
                buttonTouch_all(x, y);
                // Hit areas are circles on a fixed layout size, scaled to the screen; the radius
                // scales with X only.
                if (Math.hypot((double) (x - scaleSzieX(55.0f)), (double) (y - scaleSzieY(55.0f))) < ((double) scaleSzieX(35.0f))) {
                    setState((byte) 51);
                    return;
                }
                if (Math.hypot((double) (x - scaleSzieX(54.0f)), (double) (y - scaleSzieY(791.0f))) < ((double) scaleSzieX(30.0f))) {
                    if (!isShengyinOpen) {
                        z = true;
                    }
                    setShengyin(z);
                    return;
                }
                if (x > scaleSzieX(214.0f) && y > scaleSzieY(753.0f) && x < scaleSzieX(280.0f)) {
                    setState((byte) 56);
                    return;
                }
                return;
            case 1:
                if (this.buttonMenu_migong.isTouch(x, y)) {
                    setState((byte) 14);
                    gameMod = 0;
                    sound_play((int) R.string.vivo_permission_deny_title);
                }
                if (this.buttonMenu_mofang.isTouch(x, y)) {
                    setState((byte) 14);
                    gameMod = 1;
                    sound_play((int) R.string.vivo_permission_deny_title);
                }
                if (this.buttonMenu_wujing.isTouch(x, y)) {
                    setState((byte) 17);
                    gameMod = 2;
                    sound_play((int) R.string.vivo_permission_deny_title);
                }
                if (this.buttonMenu_more.isTouch(x, y)) {
                    MyActivity.context.openHttp_WWW();
                    sound_play((int) R.string.vivo_permission_deny_title);
                }
                if (this.buttonMenu_about.isTouch(x, y)) {
                    this.lastState = state;
                    setState((byte) 6);
                    sound_play((int) R.string.vivo_permission_deny_title);
                }
                if (this.buttonMenu_help.isTouch(x, y)) {
                    setState((byte) 7);
                    sound_play((int) R.string.vivo_permission_deny_title);
                }
                buttonRelease_all();
                return;
            default:
                return;
        }
    }

    private void buttonRelease_all() {
        for (int i = 0; i < vecButtons.size(); i++) {
            vecButtons.elementAt(i).releaseButton();
        }
    }

    private void buttonTouch_all(float x, float y) {
        // The more button is removed from the shared list, so from then on it gets no press or
        // release feedback, though its release still opens the web page.
        vecButtons.removeElement(this.buttonMenu_more);
        for (int i = 0; i < vecButtons.size(); i++) {
            MyButton button = vecButtons.elementAt(i);
            button.touch(x, y);
            button.isTouch();
        }
    }

    private void touchStart(int e_action, float x, float y) {
        switch (e_action) {
            case 0:
                buttonTouch_all(x, y);
                if (Math.hypot((double) (x - scaleSzieX(54.0f)), (double) (y - scaleSzieY(791.0f))) < ((double) scaleSzieX(30.0f))) {
                    setShengyin(!isShengyinOpen);
                    return;
                }
                // Only the rectangle x in (214,280), y > 753, in layout units, opens state 56.
                if (x <= scaleSzieX(214.0f) || y <= scaleSzieY(753.0f) || x >= scaleSzieX(280.0f)) {
                    return;
                }
                setState((byte) 56);
                return;
            case 1:
                if (this.buttonMenu_start.isTouch(x, y)) {
                    enterMenu();
                    sound_play((int) R.string.vivo_permission_deny_title);
                }
                if (this.buttonMenu_more.isTouch(x, y)) {
                    MyActivity.context.openHttp_WWW();
                    sound_play((int) R.string.vivo_permission_deny_title);
                }
                if (this.buttonMenu_about.isTouch(x, y)) {
                    this.lastState = state;
                    setState((byte) 6);
                    sound_play((int) R.string.vivo_permission_deny_title);
                }
                if (this.buttonMenu_help.isTouch(x, y)) {
                    setState((byte) 7);
                    sound_play((int) R.string.vivo_permission_deny_title);
                }
                buttonRelease_all();
                return;
            case 2:
                dropWater(x, y, 20, 60);
                return;
            default:
                return;
        }
    }

    @Override
    public void callPause() {
    }

    @Override
    public void callResume() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (state) {
            case -1:
                if (keyCode != 4) {
                    return false;
                }
                MyActivity.context.exit();
                return false;
            case 0:
                if (keyCode != 4) {
                    return false;
                }
                enterStart();
                return false;
            case 1:
                if (!isPause) {
                    if (keyCode != 4) {
                        return false;
                    }
                    // pauseTimer is set just before, so this first adjustment adds about zero; the
                    // pause time is added to startTimer on resume.
                    pauseTimer = System.currentTimeMillis();
                    startTimer += System.currentTimeMillis() - pauseTimer;
                    isPause = true;
                    return false;
                } else if (keyCode != 4) {
                    return false;
                } else {
                    isPause = false;
                    // Moving startTimer forward by the pause time leaves the elapsed play time
                    // unchanged.
                    startTimer += System.currentTimeMillis() - pauseTimer;
                    return false;
                }
            case 3:
            case 12:
                if (keyCode != 4) {
                    return false;
                }
                MyActivity.context.exit();
                return false;
            case 4:
                if (keyCode != 4) {
                    return false;
                }
                this.lastState = 4;
                setState((byte) 43);
                return false;
            case 5:
                if (keyCode != 4) {
                    return false;
                }
                this.lastState = 5;
                setState((byte) 43);
                return false;
            case 6:
            case 9:
            case 15:
                if (keyCode != 4) {
                    return false;
                }
                setState(this.lastState);
                return false;
            case 7:
                if (keyCode != 4) {
                    return false;
                }
                setState((byte) 19);
                return false;
            case 13:
                if (keyCode != 4) {
                    return false;
                }
                reTurnMenu();
                return false;
            case 14:
                if (keyCode != 4) {
                    return false;
                }
                setState((byte) 0);
                return false;
            case 16:
                if (keyCode != 4) {
                    return false;
                }
                // Returning from state 16 to play (lastState 1) goes to state 50, not straight
                // back to 1.
                switch (this.lastState) {
                    case 1:
                        setState((byte) 50);
                        return false;
                    default:
                        setState(this.lastState);
                        return false;
                }
            case 20:
                if (keyCode != 4) {
                    return false;
                }
                setState((byte) 25);
                return false;
            case 21:
                if (keyCode != 4) {
                    return false;
                }
                reTurnMenu();
                return false;
            case 27:
            case 36:
                if (keyCode != 4) {
                    return false;
                }
                reTurnMenu();
                return false;
            case 45:
                if (keyCode != 4) {
                    return false;
                }
                setState((byte) 52);
                return false;
            case 53:
                if (keyCode != 4) {
                    return false;
                }
                setState((byte) 55);
                return false;
            case 56:
                if (keyCode != 4) {
                    return false;
                }
                setState((byte) 19);
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (state) {
            case 1:
                // In play, touches are ignored unless paused, and even then every action returns
                // false.
                if (!isPause) {
                    return false;
                }
                switch (event.getAction()) {
                    default:
                        return false;
                }
            default:
                return false;
        }
    }

    private void reTurnMenu() {
        new AlertDialog.Builder(MyActivity.context).setMessage("是否返回主菜单?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                STPlay.setState((byte) 19);
            }
        }).setNegativeButton("取消", (DialogInterface.OnClickListener) null).show();
    }

    class Point {
        public int x;
        public int y;

        public Point(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public boolean equals(Point pt) {
            return pt.x == this.x && pt.y == this.y;
        }

        public boolean isOut() {
            // Uses > rather than >=, so x == row and y == col still count as inside.
            return this.x < 0 || this.x > STPlay.this.row || this.y < 0 || this.y > STPlay.this.col;
        }
    }

    class Line {
        public int direct;
        public Point a;
        public Point b;

        public Line() {
        }

        public Line(int direct, Point a, Point b) {
            this.direct = direct;
            this.a = a;
            this.b = b;
        }
    }

    /**
     * The dialog is shown from the handler by message 10, so this can be called from any thread;
     * handler must already be set.
     */
    public static void setErrorMessage(String error) {
        errorMessage = error;
        Message message = new Message();
        message.what = 10;
        handler.sendMessage(message);
    }

    private void errorReport() {
        new AlertDialog.Builder(MyActivity.context).setMessage("游戏出现错误，错误代码块：" + errorMessage).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
            }
        }).show();
    }

    private void z_message_noMoney() {
        new AlertDialog.Builder(MyActivity.context).setMessage("金币不足,需要" + this.buyNeedGold + "金币!").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
            }
        }).show();
    }

    private void z_message_gameerr() {
        new AlertDialog.Builder(MyActivity.context).setMessage("非法操作，游戏将自动关闭！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
            }
        }).show();
    }

    protected void message_needbuyGame() {
        new AlertDialog.Builder(MyActivity.context).setMessage("此模式需激活游戏后才可开启。").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
            }
        }).show();
    }

    protected void canntPass() {
        new AlertDialog.Builder(MyActivity.context).setMessage("无尽模式不可以使用这个功能。").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
            }
        }).show();
    }

    private void message_paybox_get() {
        new AlertDialog.Builder(MyActivity.context).setMessage("领取成功!").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                STPlay.setState((byte) 55);
                // Item counts are raised only when the dialog is confirmed; an index outside 0..2
                // grants nothing but still saves and changes state.
                switch (STPlay.this.shopPayBoxIndex) {
                    case 0:
                        itemBoomNum += 2;
                        itemChakanNum += 2;
                        itemShuaxinNum += 2;
                        itemTimeNum += 2;
                        break;
                    case 1:
                        itemBoomNum += 3;
                        itemChakanNum += 3;
                        itemShuaxinNum += 3;
                        itemTimeNum += 3;
                        break;
                    case 2:
                        itemBoomNum += 8;
                        itemChakanNum += 8;
                        itemShuaxinNum += 8;
                        itemTimeNum += 8;
                        break;
                }
                try {
                    STPlay.save_PlayerData();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).show();
    }

    private void message_paybox_notEnough() {
        int needPay = 0;
        // Box thresholds are 10, 15 and 30; for example, with payRmb 4, box 1 needs 15 - 4 = 11
        // more.
        switch (shopPayBoxIndex) {
            case 0:
                needPay = 10 - payRmb;
                break;
            case 1:
                needPay = 15 - payRmb;
                break;
            case 2:
                needPay = 30 - payRmb;
                break;
        }
        new AlertDialog.Builder(MyActivity.context).setMessage("领取失败,您还需要消费" + needPay + "元。").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
            }
        }).show();
    }

    public static void gamePause() {
        sound_open(false);
        music_open(false);
        if (state == 1) {
            pauseTimer = System.currentTimeMillis();
            startTimer += System.currentTimeMillis() - pauseTimer;
            isPause = true;
        }
    }

    public static void gameResume() {
        setShengyin(isShengyinOpen);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        zx = event.values[0];
        zy = event.values[1];
        zz = event.values[2];
        // The result of canCtrl is not used, so sensor readings are always stored whatever
        // isCanCtrl is.
        canCtrl();
    }

    private boolean canCtrl() {
        return isCanCtrl;
    }

    public static void setCanCtrl(boolean can) {
        isCanCtrl = can;
    }

    /**
     * Sends a bare message code to the handler; the handler must be set before any call.
     */
    public static void setGameMessage(int message) {
        Message msg = new Message();
        msg.what = message;
        handler.sendMessage(msg);
    }
}
