import com.example.Line_Break;

// Plays the add-in that calls the library: one Line_Break, one LineBreaking call for each
// argument, each U+200B shown as |.
public class BreakText {
	public static void main(String[] args) {
		Line_Break breaker = new Line_Break();
		for (String text : args)
			System.out.println(breaker.LineBreaking(text).replace('\u200B', '|'));
	}
}
