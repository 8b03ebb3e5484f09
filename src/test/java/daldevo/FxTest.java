package daldevo;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.event.EventType;
import javafx.geometry.Bounds;
import javafx.geometry.Point2D;
import javafx.geometry.Rectangle2D;
import javafx.scene.Node;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.robot.Robot;
import javafx.stage.Screen;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;

/**
 * Test support: starts the JavaFX toolkit once, runs code on its thread, starts the program as
 * DaldeVo does and acts on its nodes the way the mouse does. Tests run in target/test-wd, so the
 * data file they write is target/test-wd/data/beurteilungen.
 */
abstract class FxTest {

    private static boolean toolkitStarted = false;
    static Stage stage;

    @BeforeAll
    static void startToolkit() throws Exception {
        Files.createDirectories(Path.of("data"));
        if (!toolkitStarted) {
            CompletableFuture<Void> started = new CompletableFuture<>();
            Platform.startup(() -> started.complete(null));
            started.get(10, TimeUnit.SECONDS);
            Platform.setImplicitExit(false);
            toolkitStarted = true;
        }
    }

    interface FxAction {
        void run() throws Exception;
    }

    /** Runs the action on the JavaFX thread and waits for it; its exception fails the test. */
    static void fx(FxAction action) throws Exception {
        fxGet(() -> {
            action.run();
            return null;
        });
    }

    static <T> T fxGet(Callable<T> call) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                result.complete(call.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        return result.get(20, TimeUnit.SECONDS);
    }

    /** Lets the slide and fade animations that take a second run to their end. */
    static void waitAnimation() throws Exception {
        Thread.sleep(1300);
        fx(() -> { });
    }

    /** Writes the persons as the program's data file, through Speichern. */
    static void savePersons(Person... persons) throws Exception {
        fx(() -> {
            DaldeVo.data.setAll(persons);
            new Speichern().reinInLBFile();
        });
    }

    /** Starts the program on a new stage, as the launcher does. */
    static void startProgram() throws Exception {
        fx(() -> {
            if (stage != null) {
                stage.hide();
            }
            stage = new Stage();
            new DaldeVo().start(stage);
        });
    }

    /** The node with this fx:id on the screen that the stage shows now, or null. */
    static Node node(String fxid) throws Exception {
        return fxGet(() -> {
            stage.getScene().getRoot().applyCss();
            return stage.getScene().getRoot().lookup("#" + fxid);
        });
    }

    /** Fires a mouse event at the point (x, y) of the node, as the scene does for the mouse. */
    static void mouse(EventType<MouseEvent> type, String fxid, double x, double y) throws Exception {
        Node target = node(fxid);
        fx(() -> {
            Point2D p = target.localToScene(x, y);
            target.fireEvent(new MouseEvent(type, p.getX(), p.getY(), 0, 0, MouseButton.PRIMARY, 1,
                    false, false, false, false, true, false, false, false, false, false, null));
        });
    }

    static void click(String fxid) throws Exception {
        mouse(MouseEvent.MOUSE_ENTERED, fxid, 2, 2);
        mouse(MouseEvent.MOUSE_CLICKED, fxid, 2, 2);
    }

    /**
     * Clicks the middle of the node the given number of times in quick succession with the
     * system's mouse, so the scene picks the target as it does for a user: a node that ignores
     * the mouse gets nothing. The pointer then moves to the screen's corner.
     */
    static void screenClick(String fxid, int times) throws Exception {
        Node target = node(fxid);
        fx(() -> {
            Robot robot = new Robot();
            Bounds b = target.localToScreen(target.getBoundsInLocal());
            robot.mouseMove(b.getCenterX(), b.getCenterY());
            for (int i = 0; i < times; i++) {
                robot.mouseClick(MouseButton.PRIMARY);
            }
            Rectangle2D screen = Screen.getPrimary().getBounds();
            robot.mouseMove(screen.getMaxX() - 1, screen.getMaxY() - 1);
        });
        Thread.sleep(300);
        fx(() -> { });
    }

    static void enter(String fxid, double x, double y) throws Exception {
        mouse(MouseEvent.MOUSE_ENTERED, fxid, x, y);
    }

    static Person person(String... fields) {
        return new Person(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], fields[6],
                fields[7], fields[8], fields[9], fields[10]);
    }

    static List<String> fields(Person p) {
        return Arrays.asList(p.getLetzteLB(), p.getNachname(), p.getVorname(), p.getPersonalnummer(),
                p.getPunkte(), p.getEffizienz(), p.getQualitaet(), p.getPersonEinsatz(),
                p.getMethodArbeit(), p.getZusammenarbeit(), p.getAllgemein());
    }

    static List<List<String>> fieldsOf(List<Person> persons) {
        List<List<String>> all = new ArrayList<>();
        for (Person p : persons) {
            all.add(fields(p));
        }
        return all;
    }

    /** The records in the data file, eleven strings each, read without the program's code. */
    static List<List<String>> savedRecords() throws IOException {
        List<List<String>> records = new ArrayList<>();
        try (DataInputStream in = new DataInputStream(new FileInputStream("data/beurteilungen"))) {
            while (true) {
                List<String> record = new ArrayList<>();
                for (int i = 0; i < 11; i++) {
                    record.add(in.readUTF());
                }
                records.add(record);
            }
        } catch (EOFException end) {
            return records;
        }
    }
}
