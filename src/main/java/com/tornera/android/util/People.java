/*
 * Holds a fixed table of names for other code to read. The class is final and has only a static
 * field, so it acts as a holder and is never instantiated for state.
 */
package com.tornera.android.util;

public final class People
{
	/**
	 * The entries are capitalised single words in alphabetical order with no repeats. Since final
	 * fixes only the reference, every caller shares this one array, and writing to an element
	 * would change it for all readers. Valid indexes run from 0 to LIST.length - 1.
	 */
	public static final String LIST[] = { "Albattani", "Allen", "Almeida", "Archimedes", "Ardinghelli", "Aryabhata", "Austin", "Babbage", "Banach", "Bardeen", "Bartik", "Bassi", "Bell", "Bhabha", "Bhaskara", "Blackwell", "Bohr", "Booth", "Borg", "Bose", "Boyd", "Brahmagupta", "Brattain", "Brown", "Carson", "Chandrasekhar", "Colden", "Cori", "Cray", "Curie", "Darwin", "Davinci", "Dijkstra", "Dubinsky", "Easley", "Einstein", "Elion", "Engelbart", "Euclid", "Euler", "Fermat", "Fermi", "Feynman", "Franklin", "Galileo", "Gates", "Goldberg", "Goldstine", "Goldwasser", "Golick", "Goodall", "Hamilton", "Hawking", "Heisenberg", "Heyrovsky", "Hodgkin", "Hoover", "Hopper", "Hugle", "Hypatia", "Jang", "Jennings", "Jepsen", "Joliot", "Jones", "Kalam", "Kare", "Keller", "Khorana", "Kilby", "Kirch", "Knuth", "Kowalevski", "Lalande", "Lamarr", "Leakey", "Leavitt", "Lichterman", "Liskov", "Lovelace", "Lumiere", "Mahavira", "Mayer", "Mccarthy", "Mcclintock", "Mclean", "Mcnulty", "Meitner", "Meninsky", "Mestorf", "Minsky", "Mirzakhani", "Morse", "Murdock", "Newton", "Nobel", "Noether", "Northcutt", "Noyce", "Panini", "Pare", "Pasteur", "Payne", "Perlman", "Pike", "Poincare", "Poitras", "Ptolemy", "Raman", "Ramanujan", "Ride", "Ritchie", "Roentgen", "Rosalind", "Saha", "Sammet", "Shaw", "Shirley", "Shockley", "Sinoussi", "Snyder", "Spence", "Stallman", "Stonebraker", "Swanson", "Swartz", "Swirles", "Tesla", "Thompson", "Torvalds", "Turing", "Varahamihira", "Visvesvaraya", "Volhard", "Wescoff", "Williams", "Wilson", "Wing", "Wozniak", "Wright", "Yalow", "Yonath" };
}
